/*
 * Empty JSON-mapped type: it declares no data fields, so LoganSquare's non-private field policy
 * maps nothing and any JSON object becomes a blank instance.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CardConsultV1 implements Serializable {

    public static Interceptable $ic;

    /**
     * Transient, so Java serialization skips $fh; with $ic static, an instance carries no
     * serialized state.
     */
    public transient FieldHolder $fh;

    public CardConsultV1() {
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
