/*
 * Holds two integer fields, checkTrueName and result, filled from JSON keys of the same names.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class AuthCallbackV1 implements Serializable {

    public int checkTrueName;
    public int result;

}
