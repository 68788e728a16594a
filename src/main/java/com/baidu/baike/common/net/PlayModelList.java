package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * An answer of the older API (APIService, api/wikiapp/getplayurl): a fresh play link for each
 * media asked for.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class PlayModelList implements Serializable {
    public List<PlayModel> list;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class PlayModel implements Serializable {
        public String mediaId;
        public String playUrl;
    }
}
