/*
 * Holds question entries in two lists of the same item type, activityList and list, alongside the
 * hasMore number and the base string.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class QuestionListV1 implements Serializable {
	public int hasMore;
    public String base;

    public List<QuestionItemV1> activityList;

    public List<QuestionItemV1> list;

}
