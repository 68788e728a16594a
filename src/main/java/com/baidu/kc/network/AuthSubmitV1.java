/*
 * Holds the result code returned for an authorization submit. It is one int that
 * AuthSubmitV1$$JsonObjectMapper reads from and writes to the JSON key "result", and it stays 0
 * when the key is absent.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 授权提交的返回结果
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class AuthSubmitV1 implements Serializable {
    // Titan 热修复拦截器，未加载补丁时为 null
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // 提交结果
    public int result;

    /**
     * The body is handed to the Titan hook only when $ic is set and the reported flag has bit 1
     * set. Otherwise construction leaves every field at its default.
     */
    public AuthSubmitV1() {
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
