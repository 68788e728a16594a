/*
 * Holds one question item on top of QuestionBaseV1; LoganSquare maps its non-private fields by
 * name.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class LemmaQuestionItemV1 extends QuestionBaseV1 implements Serializable {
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
     * Starts empty, so when JSON omits tailLine the field stays an empty list rather than null.
     */
    public List<String> tailLine = new ArrayList<>();
}
