package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * An answer of the older API (APIService, api/wikiapp/getbannerlist): the banners of the video tab,
 * each a picture and the page it opens.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BannerList implements Serializable {
    public List<BannerItem> list;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class BannerItem implements Serializable {
        public String imgUrl;
        public String url;
    }
}
