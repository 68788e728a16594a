/*
 * Pairs two CardInfo values that map directly to JSON keys of the same names.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CardInfoV1 implements Serializable {

    public CardInfo auditInfo;
    public CardInfo cardInfo;
}
