/*
 * Holds a personal card's title, reason and two string lists. Both lists start empty but become
 * null after parsing a non-array value.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CardPersonal implements Serializable {
    public String _id;
    public String _type;
    public List<String> certPics = new ArrayList<>();
    public List<String> certPicUrls = new ArrayList<>();
    public String reason;
    public String title;
}
