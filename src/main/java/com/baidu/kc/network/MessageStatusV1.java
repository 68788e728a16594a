/*
 * A serializable status whose one public field, ret, the JSON mapper reads and writes.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class MessageStatusV1 implements Serializable {
    public int ret;
}
