package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * An answer of the older API (APIService.homeList, wikiapp): the rows of the older home list, each
 * a text (picture, title, description and its page), a video (cover, title, length, its id) or the
 * history of the day.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HomeList implements Serializable {
    public List<HomeModel> list;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class HomeModel implements Serializable {
        public String title;
        public String desc;
        public String imgUrl;
        public String url;
        /** A video's length in seconds. */
        public long playTime;
        /** A video's id (its detail page). */
        public long secondId;
    }
}
