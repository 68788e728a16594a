/*
 * Holds the home feed response as a list of FeedItem entries, which HomeFeedV1$$JsonObjectMapper
 * fills from the JSON key feedList.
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
public class HomeFeedV1 implements Serializable{
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stays null when the key is missing or its value is not an array. Otherwise it is an
     * ArrayList, which may be empty.
     */
    public List<FeedItem> feedList;

    public HomeFeedV1() {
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
