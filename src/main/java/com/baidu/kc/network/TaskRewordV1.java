/*
 * Holds seven integer reward values that its LoganSquare mapper fills from JSON and writes back,
 * and can also be Java-serialized.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class TaskRewordV1 implements Serializable {

    /**
     * The -1 survives parsing only when the key is absent, which tells a missing value apart from
     * 0.
     */
    public int gongyiReward = -1;

    public int helloEarthReward;

    public int helloEarthRewardValue;

    public int loginReward;

    public int loginRewardValue;

    public int sparkReward;

    public int sparkRewardValue;
}
