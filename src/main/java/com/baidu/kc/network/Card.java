/*
 * Describes a card entry that extends Tag with its own identifiers, text fields and int
 * attributes. Card$$JsonObjectMapper maps each public field here to the JSON key of the same name,
 * and hands every other key to Tag's mapper. Parsing leaves absent strings null and absent ints 0.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 卡片
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Card extends Tag implements Serializable {
    // Titan 热修复拦截器，未加载补丁时为 null
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Written to JSON only when non-null; when parsed, it is set through getValueAsString with a
     * null default.
     */
    public String _id;
    public String _type;
    public String cover;
    public String description;
    /**
     * Like every int field here, always written when serializing and left at 0 when the key is
     * missing from parsed JSON.
     */
    public int iconType;
    public int isDefault;
    public int isShot;
    public String tag;
    public int tagId;
    public int tagType;
    public int weight;

    /**
     * super() runs Tag's constructor first. After that, the Titan hook may run this body through
     * invokeInitBody when its flag bit 1 is set.
     */
    public Card() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
