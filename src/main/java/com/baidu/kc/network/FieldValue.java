/*
 * Same record shape as FieldInfo but with one HistoryEvents in events instead of a list, mapped to
 * JSON by FieldValue$$JsonObjectMapper; unless an interceptor takes over construction, events
 * starts as a new HistoryEvents.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 节日图片及单个历史事件信息实体类
 */
@JsonObject(
       fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS
)
public class FieldValue implements Serializable{
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips it.
     */
    public transient FieldHolder $fh;
    /**
     * 该条信息的_id
     */
    public String _id;
    /**
     * 该条信息的类型
     */
    public String _type;
    /**
     * 该节日首页图片
     */
    public String pic_index;
    /**
     * 该节日日历页的图片
     */
    public String pic_calendar;
    /**
     * 该节日分享的图片
     */
    public String pic_share;
    /**
     * 该节日信息
     */
    public String festival;
    /**
     * 历史事件信息
     */
    public HistoryEvents events;

    public FieldValue() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // 若存在拦截器则由其完成初始化
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning here leaves events unset by this constructor.
                return;
            }
        }
        // Replaced by whatever the HistoryEvents mapper returns when the events key appears;
        // serialization omits events when it is null.
        events = new HistoryEvents();
    }
}
