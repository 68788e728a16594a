package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * NONPRIVATE_FIELDS makes every non-private field a JSON key. The static $ic and the transient $fh
 * stay out of Java serialization.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class MessageExtCardV2 implements Serializable {
    // Titan hotfix hook; when set, a patch may take over the methods of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    public long maxAuditId;
    public int status;

    public MessageExtCardV2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag raised, the interceptor performs construction; otherwise the
            // fields keep Java's defaults.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
