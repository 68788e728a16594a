/*
 * Holds a user's profile and progress data as parsed from JSON: names, portrait address,
 * experience, current level with its progress, wealth and the full table of levels.
 */
package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * NONPRIVATE_FIELDS maps each public field below to a JSON key of the same name, which the mapper
 * matches exactly.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserInfoModel implements Serializable {

    public int canEditSecond;

    /**
     * 用户显示名称
     */
    public String displayName;

    /**
     * 经验值
     */
    public long experience;

    /**
     * 当前等级
     */
    public long level;

    /**
     * 全部等级
     */
    public List<UserLevelDataModel> levelData;

    /**
     * 当前等级进度
     */
    public long levelPercentage;

    /**
     * 头像地址
     */
    public String portraitUrl;

    public String uk;

    /**
     * 用户名
     */
    public String uname;

    /**
     * 财富值
     */
    public long wealth;
}
