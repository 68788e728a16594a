package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The answer to reporting a play (/app/celebrity/video/play): ret is 1 when it was done.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class VideoPlayV1 implements Serializable {
    public int ret;
}
