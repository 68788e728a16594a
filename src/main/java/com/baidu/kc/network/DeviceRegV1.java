/*
 * Holds the values DeviceRegV1$$JsonObjectMapper moves to and from JSON; only non-private fields
 * take part.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class DeviceRegV1 implements Serializable {


    public String data;
    public int expire;

}
