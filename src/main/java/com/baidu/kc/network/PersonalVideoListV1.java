/*
 * Holds a list of Video objects plus the values base and hasMore, filled and written by
 * PersonalVideoListV1$$JsonObjectMapper. That mapper reads and writes only these three fields,
 * never $ic or $fh.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class PersonalVideoListV1 implements Serializable {
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization of this Serializable class skips it.
     */
    public transient FieldHolder $fh;

    /**
     * Null when the JSON key is missing or its value is not an array; an empty list when the value
     * is [].
     */
    public List<Video> videoList;

    public String base;

    /**
     * Parsed with integer coercion, so JSON true arrives as 1. Defaults to 0 and is written on
     * every serialize.
     */
    public int hasMore;

    public PersonalVideoListV1() {
        // Titan hotfix hook: a patch may take over the constructor body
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
