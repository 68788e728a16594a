/*
 * Holds one integer, result, which LoganSquare reads from and writes to the JSON key result.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class AuthEditProtocolV1 implements Serializable {

    public int result;

}
