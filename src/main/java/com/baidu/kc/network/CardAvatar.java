/*
 * Mutable data holder for one avatar card, with twelve string fields and an int videoId.
 * LoganSquare's NONPRIVATE_FIELDS policy makes each public field a JSON key of the same name.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CardAvatar  implements Serializable {

    public static Interceptable $ic;

    /**
     * transient keeps $fh out of Java serialization, and the static $ic is excluded as well.
     */
    public transient FieldHolder $fh;

    public String _id;

    public String _type;

    public String coverReason;

    public String horizontalSrc;

    public String mediaId;

    public String mp4PlayUrl;

    public String squareSrc;

    public String src;

    public String srcUrl;

    public String verticalSrc;

    /**
     * Because it is a primitive, it reads 0 until set and cannot represent an absent value.
     */
    public int videoId;

    public String videoReason;

    public String videoSrcUrl;

    /**
     * Sets no fields itself, so every string starts null. When bit 1 of the flag is set,
     * invokeInitBody takes over and the constructor returns.
     */
    public CardAvatar() {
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
