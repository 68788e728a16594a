/*
 * Starts the lite runtime for an app launch on the thread ThreadUtils2.post uses, after
 * prepareFrame has already pushed the first light-frame page. The constructor stores the manager,
 * app info and frame config, and run passes the app info and frame config to
 * LiteRuntime.startRuntime with true as the third argument.
 */
package app.lightframe;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.AppInfo;
import app.runtime.retry.LiteRuntime;
import app.swan.apps.core.file.SwanAppFileUtils;

public class PrepareTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightFrameManager manager;
    public AppInfo appInfo;
    public SwanAppFileUtils.SwanFrameConfig frameConfig;

    /**
     * When the interceptor takes over construction with flag bit 1, it returns early and the three
     * fields below are not assigned here.
     */
    public PrepareTask(LightFrameManager manager, AppInfo appInfo, SwanAppFileUtils.SwanFrameConfig frameConfig) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{manager, appInfo, frameConfig};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.manager = manager;
        this.appInfo = appInfo;
        this.frameConfig = frameConfig;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        LiteRuntime.getInstance().startRuntime(appInfo, frameConfig, true);
    }
}
