package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * An answer of the older API (APIService, api/wikiapp/searchimage): one page of the pictures found
 * for a word, each by its address.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class NetWorkImageList implements Serializable {
    public List<NetWorkImageModel> list;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class NetWorkImageModel implements Serializable {
        public String url;
    }
}
