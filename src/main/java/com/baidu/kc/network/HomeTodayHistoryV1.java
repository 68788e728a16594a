/*
 * Holds one today-in-history entry as decoded by HomeTodayHistoryV1$$JsonObjectMapper: a nested
 * FieldInfo, two int fields and a title, in an object that supports Java serialization.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HomeTodayHistoryV1 implements Serializable {
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization leaves it out.
     */
    public transient FieldHolder $fh;

    public FieldInfo fieldValue;

    public int itemId;

    public String title;

    public int updateTime;

    /**
     * Unless a Titan patch takes over the body through flag bit 1, nothing runs, leaving
     * fieldValue and title null and both ints at 0.
     */
    public HomeTodayHistoryV1() {
        // Titan hotfix hook: an installed patch may take over construction.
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
