/*
 * Data read and written by SplashInfoV1$$JsonObjectMapper: longs displayTimes and imgKey, ints
 * flag, id and isAd, and Strings leadText, imgUrl and url. Numbers default to 0 and Strings to
 * null until parsed. NONPRIVATE_FIELDS exposes the public fields to LoganSquare, and $fh is
 * transient for Java serialization.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SplashInfoV1 implements Serializable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public long displayTimes;
    public int flag;
    public int id;
    public long imgKey;
    public String leadText;
    public String imgUrl;
    public String url;
    public int isAd;

    /**
     * The body only hands construction to the $ic hook when one is set; otherwise fields keep
     * their defaults.
     */
    public SplashInfoV1() {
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
