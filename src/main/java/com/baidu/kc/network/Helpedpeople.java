/*
 * Holds a helped-people entry with name, unit, a long number and a double count, mapped to JSON by
 * Helpedpeople$$JsonObjectMapper through its non-private fields. The constructor sets no field
 * itself, so number and count start at 0 and 0.0.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 助人信息实体类
 */
@JsonObject(
    fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS
)
public class Helpedpeople implements Serializable {
    /**
     * Static, so every instance shares it and Java serialization leaves it out; when it is null,
     * construction runs with no interception.
     */
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips it.
     */
    public transient FieldHolder $fh;

    /**
     * 该条信息的_id
     */
    public String _id;
    /**
     *  该条信息的类型
     */
    public String _type;
    /**
     * 该助人名称
     */
    public String name;
    /**
     * 该助人单位
     */
    public String unit;
    /**
     * 该助人数量
     */
    public long number;
    /**
     *  该助人计数
     */
    public double count;

    public Helpedpeople() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // 若存在拦截器则由其完成初始化
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
