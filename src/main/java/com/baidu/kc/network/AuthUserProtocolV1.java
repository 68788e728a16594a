/*
 * Holds the user-protocol response for authorization, which carries a single int.
 * AuthUserProtocolV1$$JsonObjectMapper fills it from the JSON key "result".
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 用户协议
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class AuthUserProtocolV1 implements Serializable {
    // Titan 热修复拦截器，未加载补丁时为 null
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Stays 0 when the JSON has no "result" key, because the mapper assigns it only when that key
     * matches.
     */
    public int result;

    public AuthUserProtocolV1() {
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
