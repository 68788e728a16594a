/*
 * Holds one tag record as public fields that Tag$$JsonObjectMapper fills and writes. Every
 * non-private field is part of the JSON form, and the class is Serializable.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Tag implements Serializable {
    public String _id;
    public String _type;
    public String cover;
    public String description;
    public int iconType;
    public int isDefault;
    public String tag;
    public int tagId;
    public int tagType;
    public int weight;
}
