/*
 * Holds one message extension: an id, a type string, a subtype string and two optional card
 * payloads. The two constants hold the same strings as the JSON names of the two card fields.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * Under this policy only non-private fields take part in JSON mapping.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class MessageExtV2 implements Serializable {
    public static final String SUBTYPE_TPLMESSAGEEXTCARDV2 = "tplMessageExtCardV2";
    public static final String SUBTYPE_TPLMESSAGEEXTDEFAULT = "tplMessageExtDefault";
    /**
     * 消息唯一标识
     */
    public String _id;
    /**
     * 消息子类型
     */
    @ItemViewType
    public String _subType;
    /**
     * 消息类型
     */
    public String _type;
    /**
     * 消息扩展卡片数据-V2
     */
    public MessageExtCardV2 tplMessageExtCardV2;
    /**
     * 默认消息扩展卡片
     */
    public MessageExtDefault tplMessageExtDefault;
}
