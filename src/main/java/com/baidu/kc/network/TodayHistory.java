/*
 * Holds four string fields and a nested FieldValue that its LoganSquare mapper reads from JSON and
 * writes back; it can also be Java-serialized.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class TodayHistory implements Serializable {

    public String _id;

    public String _type;

    /**
     * Starts non-null, so an instance that never received this key still writes it as a nested
     * object.
     */
    public FieldValue fieldValue = new FieldValue();

    public String title;

    public String today;

    public TodayHistory() {
    }
}
