package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * NONPRIVATE_FIELDS exposes every non-private field to LoganSquare. The static $ic and the
 * transient $fh are skipped by Java serialization.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Message implements Serializable {
    // Titan hotfix hook; when set, a patch may take over the methods of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    public String content;
    public int createTime;
    public String desc;
    public long entityId;
    /**
     * ext starts as a new MessageExtV2, so a freshly built Message writes an ext entry unless ext
     * is later set to null. A parsed value replaces it.
     */
    public MessageExtV2 ext;
    public String icon;
    public long messageId;
    public int messageType;
    public int status;
    public String title;

    public Message() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor takes over construction, the constructor returns before the
            // default below, so ext is left null.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        ext = new MessageExtV2();
    }
}
