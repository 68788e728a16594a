/*
 * Holds a record's festival pictures, festival text and history events, read and written as JSON
 * through its non-private fields by FieldInfo$$JsonObjectMapper; the constructor lets an
 * interceptor take over, or else starts events as an empty list.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 节日图片及历史事件信息实体类
 */
@JsonObject(
       fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS
)
public class FieldInfo implements Serializable{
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
     * 该pic_index为首页的节日图片
     */
    public String pic_index;
    /**
     * 该pic_calendar为日历页面的节日图片
     */
    public String pic_calendar;
    /**
     * 该pic_share为分享用的图片
     */
    public String pic_share;
    /**
     * 该festival为节日信息
     */
    public String festival;
    /**
     * 历史事件列表
     */
    public List<HistoryEvents> events;

    public FieldInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // 若存在拦截器则由其完成初始化
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning here skips the events default below.
                return;
            }
        }
        // Survives parsing only when the events key is absent; the mapper stores a new list for an
        // array and null for any other value.
        events = new ArrayList<HistoryEvents>();
    }
}
