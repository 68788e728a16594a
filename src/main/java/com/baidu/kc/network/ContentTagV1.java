/*
 * Holds one content-bound tag in public fields that ContentTagV1$$JsonObjectMapper reads and
 * writes, and that Java serialization can carry.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 *
 * 内容绑定标签
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class ContentTagV1 implements Serializable {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Mapped to the JSON key _id; left out of written JSON while null.
     */
    public String _id;

    /**
     * 绑定标签实体类型
     */
    public String _type;

    /**
     * 绑定标签实体计数
     */
    public int count;

    /**
     * 绑定标签实体名称
     */
    public String name;

    /**
     * Fields keep Java defaults, null strings and count 0, unless $ic is set and the low bit of
     * its init flag is on, in which case invokeInitBody gets this instance and the constructor
     * returns early.
     */
    public ContentTagV1() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int initFlags = initContext.flag;
            if ((initFlags & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

}
