/*
 * Holds the single integer ret that its LoganSquare mapper reads from JSON and writes back; it can
 * also be Java-serialized.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class ThumbDelV1 implements Serializable {

    public int ret;

    public ThumbDelV1() {
    }
}
