package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * An answer of the older API (APIService, wikiapp/second/list): a page of the published short
 * videos in rank order, each with its cover, title, lemma tag, plays and length, and whether more
 * follow.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SecondVideoList implements Serializable {
    public List<SecondVideoModel> list;
    public boolean hasMore;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class SecondVideoModel implements Serializable {
        public long secondId;
        public String mediaId;
        public String secondTitle;
        public String tag;
        public String coverPicUrl;
        public long playNum;
        /** The length in seconds. */
        public long playTime;
        /** The place in the list; the last one of a page is where the next page starts. */
        public long rank;
    }
}
