/*
 * Holds one entry of a question list: its id and type strings plus three optional template
 * payloads. The SUBTYPE_ constants hold the same strings as the payload field names, which are
 * also their JSON keys.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class QuestionItemV1 implements Serializable {
    public static final String SUBTYPE_TPLLEMMAQUESTIONV1 = "tplLemmaQuestionV1";
    public static final String SUBTYPE_TPLFANQUESTIONV1 = "tplFanQuestionV1"; //粉丝问题
    public static final String SUBTYPE_TPLACTIVITYV1 = "tplActivityV1"; //活动

    public String _type;
    public String _id; //问题id

    @ItemViewType
    public String _subType; //模板类型

    public LemmaQuestionV1 tplLemmaQuestionV1;
    public FanQuestionV1 tplFanQuestionV1;
    public ActivityV1 tplActivityV1;

}
