/*
 * Holds a question status as a single int that QuestionStatusV1$$JsonObjectMapper reads from and
 * writes to JSON for LoganSquare. The class is Serializable, and questionStatus is the only field
 * the mapper touches.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class QuestionStatusV1 implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stays 0 when the JSON has no questionStatus key, because parse never assigns it in that
     * case.
     */
    public int questionStatus;

    public QuestionStatusV1() {
        // An installed Titan patch may take over initialization.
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
