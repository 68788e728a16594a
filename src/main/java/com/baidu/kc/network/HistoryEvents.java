/*
 * Holds one history event as plain public fields. HistoryEvents$$JsonObjectMapper fills and reads
 * these fields, matching each JSON key exactly to a field name.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HistoryEvents implements Serializable {
    public static Interceptable $ic;
    /**
     * Marked transient, so Java serialization leaves it out; $ic is static and is also not
     * serialized per object.
     */
    public transient FieldHolder $fh;
    public String year;
    public String _id;
    public String title;
    public String lemma;
    public String pic_calendar;
    public String pic_share;
    public String pic_index;
    public String _type;
    public String type;
    public String desc;
    public String link;
    /**
     * These two are ints, so they stay 0 when the JSON has no such key. The String fields stay
     * null in that case.
     */
    public int recommend;
    public int cover;

    public HistoryEvents() {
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
