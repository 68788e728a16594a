/*
 * Plain data holder for one entry; the annotation makes LoganSquare map each non-private field,
 * which the companion mapper reads and writes by name.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class LemmaIndex implements Serializable {
    public String _id;
    public String _type;
    public String desc;
    public long hotScore;
    public String link;
    public String schema;
    public String title;
    public String trend;
}
