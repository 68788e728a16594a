package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * NONPRIVATE_FIELDS makes LoganSquare map every non-private field. $ic is static and $fh is
 * transient, so neither takes part in Java serialization.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Material implements Serializable {
    // Titan hotfix hook; when set, a patch may take over the methods of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    public int height;
    public String picId;
    public String picSrc;
    public String url;
    public int width;

    public Material() {
        Interceptable interceptable = $ic;
        // If an interceptor is set and bit 1 of its flag is raised, construction is handed to
        // invokeInitBody. Otherwise the object keeps Java's default field values.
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
