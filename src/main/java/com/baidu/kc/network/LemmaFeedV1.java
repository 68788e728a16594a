/*
 * Data holder mapped to JSON by LemmaFeedV1$$JsonObjectMapper. The annotation asks for every
 * non-private field to be mapped.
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
public class LemmaFeedV1 implements Serializable {
    // Titan hot-fix hook; a non-null interceptor may take over method bodies.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null after parsing when the key is missing or its value is not an array; empty when the
     * value is [].
     */
    public List<QuestionItemV1> activityList;
    public String base;
    /**
     * A missing key leaves 0, and serialize always writes it.
     */
    public int hasMore;
    public List<QuestionItemV1> list;

    /**
     * Bit 1 of the interceptor's flag decides whether the patched body replaces this empty one.
     */
    public LemmaFeedV1() {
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
