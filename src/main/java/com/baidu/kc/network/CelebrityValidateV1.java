/*
 * Carries one string, validateRet, which stays null when the parsed JSON lacks that key.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CelebrityValidateV1 implements Serializable {
    public String validateRet;
}
