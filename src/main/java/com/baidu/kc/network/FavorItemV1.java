/*
 * Holds one entry as read from JSON: an id, a type and a subtype as strings, plus up to three
 * nested payload objects stored under keys named like their fields.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class FavorItemV1 implements Serializable {
    /**
     * The text of each constant equals the JSON key and the field name of one payload field below.
     */
    public static final String SUBTYPE_TPLFANQUESTIONV1 = "tplFanQuestionV1";
    public static final String SUBTYPE_TPLLEMMAQUESTIONV1 = "tplLemmaQuestionV1";
    public static final String SUBTYPE_TPLACTIVITYV1 = "tplActivityV1";

    public String _id;

    @ItemViewType
    public String _subType;

    public String _type;

    public FanQuestionV1 tplFanQuestionV1;

    public LemmaQuestionV1 tplLemmaQuestionV1;

    public ActivityV1 tplActivityV1;
}
