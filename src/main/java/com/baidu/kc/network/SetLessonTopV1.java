/*
 * A Serializable type with no data fields that LoganSquare maps through
 * SetLessonTopV1$$JsonObjectMapper. Its JSON form carries no entries, so every parsed instance is
 * alike apart from any hook behaviour. $fh is transient, so Java serialization skips it.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SetLessonTopV1 implements Serializable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The only work is the optional hand-off to the $ic hook during construction.
     */
    public SetLessonTopV1() {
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
