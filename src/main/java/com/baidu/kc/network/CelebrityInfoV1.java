/*
 * Holds the three public values that CelebrityInfoV1$$JsonObjectMapper reads and writes.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CelebrityInfoV1 implements Serializable {
    public CelebrityDetail celebrity;
    public int msgUnreadNum;
    public int userStatus;
}
