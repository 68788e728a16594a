/*
 * Holds a celebrity's base record; CelebrityBaseInfo$$JsonObjectMapper fills and writes its seven
 * data fields, and CelebrityDetail extends it.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CelebrityBaseInfo implements Serializable {
    public static Interceptable $ic;
    /**
     * $ic is static and $fh is transient, so Java serialization stores neither of them, and the
     * JSON mapper never touches them.
     */
    public transient FieldHolder $fh;
    public String   _id;
    public String   _type;
    public String   avator;
    /**
     * Stays 0 when the JSON has no celebrityId key; the mapper writes it even then.
     */
    public int      celebrityId;
    public String   cover;
    public String   name;
    public String   resume;

    public CelebrityBaseInfo() {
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
