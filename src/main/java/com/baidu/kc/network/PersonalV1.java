/*
 * Pairs a PersonalInfoV1 value with an int userStatus for PersonalV1$$JsonObjectMapper, which
 * reads and writes both under their field names. The class is Serializable.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class PersonalV1 implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The constructor does not set it, so it is null until parsing or a caller assigns it.
     */
    public PersonalInfoV1 info;
    public int userStatus;

    /**
     * Sets no fields itself. When $ic is set and the context has flag bit 1, invokeInitBody runs
     * with this instance and the constructor returns.
     */
    public PersonalV1() {
        // Titan hot-fix hook: a patch may replace the constructor body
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
