/*
 * Holds one identity record as public fields for LoganSquare to map, and creates audit and
 * materials up front so that they start out non-null.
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
public class Identity implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public String _id;

    public String _type;

    public Audit audit;

    public String description;

    /**
     * A primitive, so it reads 0 when the key is absent, and the mapper always writes it.
     */
    public int identityType;

    public List<Material> materials;

    public String upgradeTooltip;

    public Identity() {
        // Hotfix runtime may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor takes over, the default audit and materials below are not
            // created, so both stay null.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        materials = new ArrayList<Material>();
        audit = new Audit();
    }
}
