/*
 * Holds one feed entry read from JSON: string id, type and subtype, plus up to three nested
 * payloads named after their JSON keys.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class FeedItem implements Serializable {
    /**
     * Each value here matches exactly the JSON key and the field name of one payload field below.
     */
    public static final String SUBTYPE_TPLTASHUO = "tplTaShuo";
    public static final String SUBTYPE_TPLSECONDVIDEO = "tplSecondVideo";
    public static final String SUBTYPE_TPLVBAIKE = "tplVbaike";
    public String _id;

    @ItemViewType
    public String _subType;

    public String _type;

    public TaShuo tplTaShuo;

    public SecondVideo tplSecondVideo;

    public Vbaike tplVbaike;



}
