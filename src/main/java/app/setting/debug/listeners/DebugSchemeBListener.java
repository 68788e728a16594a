/*
 * Click listener that forwards a click to DebugSchemeActivity.fillBaikeappScheme, passing the
 * activity it was built with and the clicked view. A Titan interceptor in the static $ic can take
 * over the constructor or onClick.
 */
package app.setting.debug.listeners;

import android.view.View;

import com.baidu.baike.activity.user.setting.debug.DebugSchemeActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class DebugSchemeBListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DebugSchemeActivity activity;

    public DebugSchemeBListener(DebugSchemeActivity activity) {
        // Titan 热修复拦截
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the returned flag set, invokeInitBody replaces the constructor body
            // and activity stays unassigned.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // invokeL returning non-null means the interceptor handled the click and
        // fillBaikeappScheme is skipped; with no interceptor the call always happens.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            DebugSchemeActivity.fillBaikeappScheme(activity, v);
            return;
        }
    }
}
