/*
 * Holds no state or behaviour beyond interception support. Its constructor asks the static
 * Interceptable, if one is set, whether to take over construction, and returns early when bit 1 of
 * the returned flag is set.
 */
package com.baidu.ar.cloud.detector;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CloudController {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CloudController() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }
}
