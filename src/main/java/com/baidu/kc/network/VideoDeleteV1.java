package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The answer to deleting a video (/app/celebrity/video/delete): ret is 1 when it was done.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class VideoDeleteV1 implements Serializable {
    public int ret;
}
