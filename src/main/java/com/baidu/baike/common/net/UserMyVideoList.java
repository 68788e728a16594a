package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * An answer of the older API (APIService): a user's videos, each with its title, cover, play link,
 * plays and length.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserMyVideoList implements Serializable {

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class UserMyVideoModel implements Serializable {
        public long secondId;
        public String secondTitle;
        public String coverPicUrl;
        public String playUrl;
        public long playNum;
        /** The length in seconds. */
        public long playTime;
    }
}
