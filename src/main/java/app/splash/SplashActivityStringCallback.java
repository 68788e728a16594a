/*
 * Bridges an androidx.lifecycle Observer to SplashActivity: each change notification is cast to
 * String and handed, with the stored activity, to SplashActivity.onDataChanged. The constructor
 * and onChanged both give the static $ic hook the first chance to act. Without a hook, the
 * constructor only records the activity and onChanged forwards the value directly.
 */
package app.splash;

import androidx.lifecycle.Observer;

import com.baidu.baike.activity.SplashActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class SplashActivityStringCallback implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SplashActivity activity;

    public SplashActivityStringCallback(SplashActivity splashActivity) {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = splashActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 0 of the flag is set, invokeInitBody performs construction instead, and
            // returning here leaves activity unassigned.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Titan hotfix hook: a non-null result means a patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // A non-String value throws ClassCastException at this cast, and a null value is
            // forwarded as null.
            SplashActivity.onDataChanged(this.activity, (String) obj);
        }
    }
}
