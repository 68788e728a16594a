/*
 * Five public nullable String fields read and written by SessionAudio$$JsonObjectMapper under
 * their own names. The fields match Session exactly. NONPRIVATE_FIELDS in the annotation is what
 * lets LoganSquare map these public fields, and $fh is transient so Java serialization skips it.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SessionAudio implements Serializable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public String _id;
    public String _type;
    public String accessKeyId;
    public String secretAccessKey;
    public String sessionToken;


    /**
     * Fields stay null. The body acts only when the $ic hook is set, and may hand initialisation
     * to it.
     */
    public SessionAudio() {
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
