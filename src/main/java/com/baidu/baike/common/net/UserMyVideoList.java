package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * An answer of the older API (APIService): a page of a user's videos, each with its title, cover,
 * play link, plays, likes, length, review status (VideoStatusHelper) and lemmas; with the page
 * number pn, whether more follow and the number of videos in all.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserMyVideoList implements Serializable {
    public List<UserMyVideoModel> list;
    public boolean hasMore;
    public long pn;
    public long total;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class UserMyVideoModel implements Serializable {
        public long secondId;
        public String secondTitle;
        public String coverPicUrl;
        public String playUrl;
        public long playNum;
        /** The length in seconds. */
        public long playTime;
        public long goodNum;
        /** The review status, 0 to 8 (VideoStatusHelper), and the server's words for it. */
        public long status;
        public String statusDesc;
        /** The status of the video's latest edit, as status. */
        public long versionStatus;
        public List<UserMyVideoLemmaList.UserMyVideoLemmaModel> lemmaList;
    }
}
