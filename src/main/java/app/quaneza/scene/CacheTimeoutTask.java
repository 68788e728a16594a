/*
 * A TimerTask that, when it fires, asks its LaunchDefaultTips owner to rebuild the launch tip with
 * no callback. The fresh text is then only stored in the owner's cached value.
 * LaunchDefaultTips.startTimer schedules one of these to run 6000 ms after that call.
 */
package app.quaneza.scene;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.TimerTask;

public class CacheTimeoutTask extends TimerTask {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The tips object whose load(null) runs when the timer fires.
     */
    private LaunchDefaultTips owner;

    public CacheTimeoutTask(LaunchDefaultTips owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = owner;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = owner;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // The body runs only when no Titan interceptor is installed or the interceptor returns
        // null; a non-null result means the interceptor handled the call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.owner.load(null);
        }
    }
}
