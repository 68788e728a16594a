/*
 * Holds two Tag lists, others and selected, which its mapper reads and writes under those same
 * keys.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class TagListV1 implements Serializable {

    public List<Tag> others;

    public List<Tag> selected;
}
