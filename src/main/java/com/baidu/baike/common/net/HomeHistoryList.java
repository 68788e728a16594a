package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * The events of one day of the year (wikiapp/subpage/historytoday); field names are the JSON keys.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HomeHistoryList implements Serializable {
    public List<HomeHistoryModel> list;

    /** One event: the year it happened, its title, a line about it and its page. */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class HomeHistoryModel implements Serializable {
        public String year;
        public String title;
        public String desc;
        public String url;
    }
}
