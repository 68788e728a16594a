/*
 * Carries a reason record with the strings _id, _type, desc and frontDesc and the int tag, all
 * public and read and written by Reason$$JsonObjectMapper for LoganSquare. The class is
 * Serializable; $fh is transient, so Java serialization leaves it out.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Reason implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    public String desc;
    public String frontDesc;
    /**
     * Defaults to 0 when the parsed JSON has no tag key.
     */
    public int tag;

    public Reason() {
        // An installed Titan patch may take over initialization.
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
