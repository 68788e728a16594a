/*
 * Carries no data fields; CreateCardV1$$JsonObjectMapper turns any JSON object into an instance
 * and writes it back as at most {}.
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
 * 内容绑定图文卡片信息
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CreateCardV1 implements Serializable {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips it.
     */
    public transient FieldHolder $fh;

    /**
     * Empty unless $ic is set and the low bit of its init flag is on; in that case invokeInitBody
     * gets this instance and the constructor returns early.
     */
    public CreateCardV1() {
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
