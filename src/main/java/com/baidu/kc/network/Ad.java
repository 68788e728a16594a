/*
 * Data holder for an ad with an id, a type string and a list of Position33 entries, converted by
 * Ad$$JsonObjectMapper.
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

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Ad implements Serializable {

    // Hot-patch interceptor installed by the Titan runtime
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public String _id;

    public String _type;

    /**
     * Null and empty behave differently: the mapper leaves the key out when the list is null, but
     * writes [] when it is empty.
     */
    public List<Position33> position33;

    public Ad() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set and the interceptor runs the init body, the constructor returns
            // before the list is created, so position33 stays null in that case. Otherwise it
            // starts as an empty list.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        position33 = new ArrayList<>();
    }
}
