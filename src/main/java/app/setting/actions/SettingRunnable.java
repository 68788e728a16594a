/*
 * Runnable that, when run, calls updateNotificationSetting on the SettingActivity it was built
 * with. A Titan interceptor held in the static $ic may take over the constructor body or run.
 */
package app.setting.actions;

import com.baidu.baike.activity.user.setting.SettingActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class SettingRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SettingActivity activity;

    public SettingRunnable(SettingActivity activity) {
        // Titan 热修复拦截
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the returned flag on, invokeInitBody runs in place of the body below,
            // so activity is not assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null result from invokeV means the interceptor handled the call, so
        // updateNotificationSetting is skipped; with $ic null it always runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            activity.updateNotificationSetting();
        }
    }
}
