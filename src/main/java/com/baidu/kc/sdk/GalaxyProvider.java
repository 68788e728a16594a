/*
 * A broadcast receiver whose constructor and onReceive do their work only through the static
 * interceptor $ic. With no interceptor, or one that returns null, onReceive does nothing, and the
 * constructor just returns.
 */
package com.baidu.kc.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class GalaxyProvider extends BroadcastReceiver {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public GalaxyProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 of the flag tells whether the interceptor supplies the whole constructor body,
            // with this instance passed as thisArg.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    // Does nothing unless a Titan patch handles the broadcast.
    @Override
    public void onReceive(Context context, Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, context, intent) == null) {
        }
    }
}
