/*
 * Data holder whose four strings and nested Session are read and written by
 * VideoApplyV1$$JsonObjectMapper under keys equal to the field names. LoganSquare picks up all of
 * its non-private fields.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class VideoApplyV1 implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String bucket;
    public String key;
    public String mediaId;
    public Session session;
    public String uploadId;

    /**
     * The constructor assigns nothing, so every field starts null and the mapper omits it on
     * output until it is parsed or set.
     */
    public VideoApplyV1() {
        // Titan hotfix hook: an installed interceptor may replace the constructor body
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
