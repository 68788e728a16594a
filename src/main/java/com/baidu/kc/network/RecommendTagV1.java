/*
 * Holds two string lists, recommend and used, that RecommendTagV1$$JsonObjectMapper reads from and
 * writes to JSON arrays for LoganSquare. Either list is null when its key is missing or its value
 * is not an array; lists filled by parsing are ArrayList instances.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class RecommendTagV1 implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Declared as List, but the mapper assigns a new ArrayList, so a parsed object's lists can be
     * changed in place.
     */
    public List<String> recommend;
    public List<String> used;

    public RecommendTagV1() {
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
