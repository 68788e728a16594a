/*
 * Holds one page of lessons that LessonListV1$$JsonObjectMapper reads and writes; its
 * NONPRIVATE_FIELDS policy makes each non-private field a JSON member.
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
public class LessonListV1 implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String base;
    public ContentTagListV1 contentTagList;
    /**
     * The mapper reads and writes hasMore as an int number, not a JSON boolean.
     */
    public int hasMore;
    /**
     * Without initializers, list and contentTagList stay null on a new instance and after parsing
     * JSON that lacks them, so code that reads them must allow for null.
     */
    public List<LessonV1> list;

    public LessonListV1() {
        // A patch interceptor may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }
}
