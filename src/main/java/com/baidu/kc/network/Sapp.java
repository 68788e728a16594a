/*
 * Data holder whose eight public string fields Sapp$$JsonObjectMapper fills from JSON keys of the
 * same names and writes back to them; NONPRIVATE_FIELDS lets LoganSquare pick these fields up
 * without per-field annotations. Each field stays null unless its key was present with a scalar
 * value.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Sapp implements Serializable {
    // Titan hot-fix interceptor; set by the runtime when a patch is loaded.
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization leaves it out.
     */
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    public String h5Url;
    public String icon;
    public String lpType;
    public String name;
    public String sappKey;
    public String sappPath;

    /**
     * When set, the interceptor can take over construction by setting bit 1 of the flag.
     */
    public Sapp() {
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
