/*
 * Holds one item's data as mapped by Vbaike$$JsonObjectMapper: nine strings, an int itemId and the
 * long counters praiseNum and viewNum. It has no nested objects and its constructor sets no
 * defaults, so every string stays null and every number stays 0 until parsing fills them.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Vbaike implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    public String author;
    public String feedType;
    public String headPhoto;
    public int itemId;
    public String picUrl;
    public long praiseNum;
    public String schema;
    public String title;
    public String v;
    public long viewNum;

    public Vbaike() {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the context flag set, the interceptor runs the constructor body with
            // this as thisArg. Otherwise the constructor does nothing else.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
