/*
 * Detailed celebrity record extending CelebrityBaseInfo. It redeclares all seven base fields and
 * adds bindLemmaId and type, and CelebrityDetail$$JsonObjectMapper fills only these redeclared
 * fields.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CelebrityDetail extends CelebrityBaseInfo implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * These hide the same-named base fields, so a CelebrityDetail read through a CelebrityBaseInfo
     * reference shows the base copies, which JSON parsing leaves null or 0.
     */
    public String   _id;
    public String   _type;
    public String   avator;
    public int      bindLemmaId;
    public int      celebrityId;
    public String   cover;
    public String   name;
    public String   resume;
    /**
     * An int, kept apart from the String _type.
     */
    public int      type;

    public CelebrityDetail() {
        super();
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
