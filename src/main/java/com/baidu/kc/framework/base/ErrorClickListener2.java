/*
 * Click listener that passes each click to onErrorClick on the listener that
 * BaseLayoutManager.listenerOf returns for the stored manager. The constructor stores the manager,
 * but it skips that assignment when a Titan patch takes over construction.
 */
package com.baidu.kc.framework.base;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ErrorClickListener2 implements View.OnClickListener {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // The listener is fetched from the manager at click time, not cached in this object.
            BaseLayoutManager.listenerOf(manager).onErrorClick(v);
        }
    }

    public BaseLayoutManager manager;

    public ErrorClickListener2(BaseLayoutManager manager) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{manager};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A Titan patch may take over the constructor body.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Reached only when no patch took over construction.
        this.manager = manager;
    }
}
