/*
 * Declares no fields, so its mapper keeps nothing from the keys it reads.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class TaskFinishV1 implements Serializable {

}
