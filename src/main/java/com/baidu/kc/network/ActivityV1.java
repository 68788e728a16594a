/*
 * Data holder for one activity item, extending QuestionBaseV1. It is read and written by
 * ActivityV1$$JsonObjectMapper, which hands keys not declared here to QuestionBaseV1's mapper.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * NONPRIVATE_FIELDS lets LoganSquare map the non-private fields without annotating each one.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class ActivityV1 extends QuestionBaseV1 implements Serializable {
    // Hot-patch interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String cover;
    public String headLine;
    public String icon;
    public int isFavor;
    public String question;
    public int questionStatus;
    public String schema;
    public int topicId;
    public String _id;
    public String _type;
    /**
     * Starts as an empty list, but the mapper replaces it with a new list or with null whenever
     * tailLine appears in the JSON.
     */
    public List<String> tailLine = new ArrayList<>();

    public ActivityV1() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The tailLine initializer runs before this body, so the list exists even when the
            // interceptor takes over initialization.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }
}
