/*
 * Holds the data that UsercenterHomeV1$$JsonObjectMapper fills: a nested UserInfo and Ad, several
 * strings and an int h5Open. Unlike UserInfo, the constructor creates no nested objects, so
 * userInfo and adBanner remain null until parsing sets them.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UsercenterHomeV1 implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UserInfo userInfo;
    public String discussion;
    public String second;
    public Ad adBanner;
    public String browseHistory;
    public String favorite;
    public int h5Open;
    public String lemmaVersion;
    public String messageSchema;

    public UsercenterHomeV1() {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 1 of the context flag is set, the interceptor runs the constructor body with
            // this as thisArg and returns early. Otherwise no further setup happens.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
