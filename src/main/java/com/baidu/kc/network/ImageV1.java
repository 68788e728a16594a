/*
 * Carries one image's identifiers, URL and integer dimensions as public fields that LoganSquare
 * maps through ImageV1$$JsonObjectMapper.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class ImageV1 implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    /**
     * A primitive, so an image without size data reads 0 rather than null.
     */
    public int height;
    public String url;
    public int width;

    /**
     * Sets no fields itself, so apart from any intercepted body a new instance has null strings
     * and a height and width of 0.
     */
    public ImageV1() {
        // Hotfix runtime may replace the constructor body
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
