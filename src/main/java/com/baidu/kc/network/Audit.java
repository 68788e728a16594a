/*
 * Audit record whose non-private fields LoganSquare maps to JSON keys of the same names.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Audit implements Serializable {
    public String _id;
    public String _type;
    public int authStatus;
    public String comment;
    public String desc;
    public List<Reason> reason;
    public String title;
    public int userArea;

    public Audit() {
        // Starts reason empty, so an audit parsed without that key has a list rather than null.
        reason = new ArrayList<>();
    }

}
