/*
 * Implements MiniListener with empty local bodies for onInit and onShow, so the listener has an
 * effect only when the static $ic interceptor handles the calls. No state is kept between the two
 * callbacks, and construction runs only the interceptor init handshake.
 */
package app.host.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.MiniListener;

public class PrefUpdaterImpl implements MiniListener {
    // Titan hotfix hook; when set, calls are routed through it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PrefUpdaterImpl() {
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

    @Override
    public void onInit() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            return;
        }
    }

    @Override
    public void onShow(String s, String s1, boolean b) {
        Interceptable interceptable = $ic;
        // The boolean b goes to invokeLLZ after the two strings. The local path ignores all three
        // arguments, so any value is accepted, null strings included.
        if (interceptable == null || interceptable.invokeLLZ(1048577, this, s, s1, b) == null) {
            return;
        }
    }
}
