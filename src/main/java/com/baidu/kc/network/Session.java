/*
 * Holds five nullable String fields that Session$$JsonObjectMapper reads and writes under the same
 * names. The JsonObject annotation with NONPRIVATE_FIELDS exposes these public fields to
 * LoganSquare. Because the class is Serializable, the transient $fh is left out of Java
 * serialization.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Session implements Serializable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public String _id;
    public String _type;
    public String accessKeyId;
    public String secretAccessKey;
    public String sessionToken;
    /**
     * All five fields start null. The body only defers to the $ic hook when one is set.
     */
    public Session() {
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
