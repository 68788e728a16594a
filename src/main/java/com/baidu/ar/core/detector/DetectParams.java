/*
 * Abstract base for detection inputs that carry a long timestamp. The constructor, getter and
 * setter each route through the Titan interceptor $ic first and use the plain field only when no
 * patch handles the call.
 */
package com.baidu.ar.core.detector;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class DetectParams {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stays 0 until setTimestamp is called, because the constructor does not assign it.
     */
    public long mTimestamp;

    public DetectParams() {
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

    public long getTimestamp() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // When a patch returns a result, its longValue is returned instead of the stored
        // timestamp.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.mTimestamp : invokeV.longValue;
    }

    public void setTimestamp(long timestamp) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048577, this, timestamp) == null) {
            this.mTimestamp = timestamp;
        }
    }
}
