/*
 * Adds fields on top of QuestionBaseV1; FanQuestionV1$$JsonObjectMapper maps them to JSON and
 * leaves inherited fields to the parent mapper.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class FanQuestionV1 extends QuestionBaseV1 implements Serializable {


    public String _id;
    public String _type;
    public String cover;
    public String headLine;
    public String icon;
    public int isFavor;
    public String question;
    public int questionId;
    public int questionStatus;
    public String schema;
    /**
     * Empty by default, but parsing a tailLine value that is not an array sets it to null.
     */
    public List<String> tailLine = new ArrayList<>();

}
