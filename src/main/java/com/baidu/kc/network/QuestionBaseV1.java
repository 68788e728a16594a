/*
 * Holds one question's basic display data in public fields, which QuestionBaseV1$$JsonObjectMapper
 * reads and writes and Java serialization can also carry.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class QuestionBaseV1 implements Serializable {
    public String _type;
    public String _id; //问题id
    public String headLine; //问题标题
    public String cover; //问题封面
    public String icon; //问题icon
    public int isFavor; //是否关注
    public List<String> tailLine = new ArrayList<String>(); //问题副标题

}
