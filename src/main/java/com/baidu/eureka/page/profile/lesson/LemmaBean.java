/*
 * Data bean for one lemma entry, holding two string fields. The @JsonObject policy makes
 * LoganSquare map its non-private fields to JSON keys by name, and the class is also Serializable.
 * Its constructor assigns nothing, so both fields start null.
 */
package com.baidu.eureka.page.profile.lesson;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class LemmaBean implements Serializable {
    public static Interceptable $ic;
    /**
     * Marked transient, so the holder is left out of Java serialization.
     */
    public transient FieldHolder $fh;
    public String lemmaId;
    public String lemmaTitle;

    public LemmaBean() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only when the interceptor sets bit 1 of the context flag does it run the constructor
            // body itself.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
