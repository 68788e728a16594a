/*
 * Describes one level in the user progress table: its number, its name and the experience range it
 * covers.
 */
package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * Each public field maps to the JSON key of the same name.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserLevelDataModel implements Serializable {

    /**
     * 等级
     */
    public long level;

    /**
     * 最大经验值
     */
    public long maxExperience;

    /**
     * 最小经验值
     */
    public long minExperience;

    /**
     * 等级的名称
     */
    public String name;

}
