package com.baidu.baike.common.web;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/** The guide of an internal web page, as its script sends it: the page's sections in order. */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class WebGuideModel {
    public List<GuideItem> list;

    /** A section of the page: its title, and the anchor the page scrolls to. */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class GuideItem {
        public String title;
        public String anchor;
    }
}
