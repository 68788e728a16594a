package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's browse history (wikiapp/user/getbrowsehistory); field names are the JSON keys.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BrowseHistoryList implements Serializable {
    public boolean hasMore;
    public List<BrowseHistory> list;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class BrowseHistory implements Serializable {
        public String id;
        public long type;
        public String title;
        public String url;
        public String date;
    }
}
