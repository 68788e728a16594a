/*
 * Plain JSON model with four string fields and a nested SessionAudio.
 * AudioApplyV1$$JsonObjectMapper fills and writes its public fields directly, and its constructor
 * only gives a Titan interceptor a chance to run in its place.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 音频上传申请数据模型.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class AudioApplyV1 implements Serializable{

    // Titan hotfix interceptor hook
    public static Interceptable $ic;

    /**
     * Marked transient, so Java serialization of this Serializable model leaves it out.
     */
    public transient FieldHolder $fh;

    public String bucket;

    public String key;

    public String mediaId;

    /**
     * Stays null unless the parsed JSON has a "session" key.
     */
    public SessionAudio session;

    public String uploadId;

    public AudioApplyV1() {
        // Lets a Titan hotfix replace the constructor body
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
