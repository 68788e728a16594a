/*
 * Produces the common parameter string for an Android context by preparing and then running
 * CommonParamGenerator, unless the static Interceptable hook claims the call first.
 */
package com.baidu.android.bbalbs.common.util;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CommonParam {
    /**
     * Static hook shared by all instances; while it is null, the constructor and
     * getCommonParamValue run their own bodies.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CommonParam() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            // Flag bit 1 set by invokeUnInit means the hook took over construction, so the rest of
            // the constructor is skipped.
            if ((newInitContext.flag & 1) != 0) {
                int i = newInitContext.flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public static String getCommonParamValue(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult from the hook supplies the returned string; a null result
        // falls through to the generator.
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, context)) != null) {
            return (String) invokeL.objValue;
        }
        // Each call that reaches here prepares the generator before generating, so generate never
        // runs without a preceding prepare on this path.
        CommonParamGenerator.prepare("");
        return CommonParamGenerator.generate(context);
    }
}
