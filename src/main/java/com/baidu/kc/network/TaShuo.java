/*
 * Holds one TaShuo record as public fields that TaShuo$$JsonObjectMapper reads and writes. The
 * NONPRIVATE_FIELDS policy puts every field here into the JSON form, and Serializable allows Java
 * serialization.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class TaShuo implements Serializable {
    public String _id;
    public String _type;
    public String authorId;
    public String authorName;
    public String authorPicSrc;
    public String desc;
    public String entityType;
    /**
     * The int and long fields start at 0 whenever the JSON omits them.
     */
    public int isAddV;
    public String picSrc;
    public String picUrl;
    public long pv;
    public String schema;
    public String tashuoId;
    public String title;
    public String v;
    public long vote;
}
