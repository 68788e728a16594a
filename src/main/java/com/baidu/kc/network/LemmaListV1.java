/*
 * Wraps one list of LemmaDetail entries; LoganSquare maps its non-private field by name.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class LemmaListV1 implements Serializable {
    public List<LemmaDetail> list;
}
