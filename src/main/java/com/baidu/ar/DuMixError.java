/*
 * Class with only a hook-aware constructor and no state of its own beyond the per-instance field
 * holder.
 */
package com.baidu.ar;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DuMixError {
    /**
     * Set to null explicitly, so construction runs its empty body until a hook is assigned.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public DuMixError() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            // Bit 1 of the flag means the hook handled construction through invokeInitBody.
            if ((newInitContext.flag & 1) != 0) {
                int i = newInitContext.flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
