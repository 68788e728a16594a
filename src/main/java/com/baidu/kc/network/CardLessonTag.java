/*
 * Holds a tag's id, type and name. Any of them may stay null, and the mapper then leaves that key
 * out of the output.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CardLessonTag implements Serializable {
    public String _id;
    public String _type;
    public String name;
}
