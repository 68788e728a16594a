/*
 * Holds a result code and an optional toast string, both mapped by TagEditV1$$JsonObjectMapper.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class TagEditV1 implements Serializable {
    public int result;
    public String toast;
}
