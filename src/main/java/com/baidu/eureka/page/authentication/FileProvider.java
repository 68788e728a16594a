/*
 * Subclass of the AndroidX FileProvider that adds only the Titan constructor hook; all
 * content-provider behaviour comes from the parent class.
 */
package com.baidu.eureka.page.authentication;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FileProvider extends androidx.core.content.FileProvider {
    // Titan runtime interceptor; when set, it may take over the constructor body.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * super() runs first, so the AndroidX parent is fully built even when the interceptor then
     * takes over the body through invokeInitBody.
     */
    public FileProvider() {
        super();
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
