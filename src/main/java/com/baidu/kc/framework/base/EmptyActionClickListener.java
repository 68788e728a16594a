/*
 * A click listener bound to one BaseAACLayoutManager that sends each click to onEmptyClick on the
 * listener that BaseAACLayoutManager.listenerOf returns for that manager. When $ic is set,
 * construction and clicks are offered to it first, and the normal path runs only if it declines.
 */
package com.baidu.kc.framework.base;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class EmptyActionClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BaseAACLayoutManager layoutManager;

    public EmptyActionClickListener(BaseAACLayoutManager baseAACLayoutManager) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = {baseAACLayoutManager};
            context.initArgs = args;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // A final field must be assigned on every path before returning, so the
                // intercepted path stores null and leaves setup to invokeInitBody.
                this.layoutManager = null;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.layoutManager = baseAACLayoutManager;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the interceptor handled the click, so the forward
        // is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            BaseAACLayoutManager.listenerOf(this.layoutManager).onEmptyClick(view);
        }
    }
}
