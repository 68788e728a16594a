package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * An answer of the older API (APIService, wikiapp/second/rollbacksecond): whether the video was
 * withdrawn from review.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class RollBackSecondResult implements Serializable {
    public boolean ret;
}
