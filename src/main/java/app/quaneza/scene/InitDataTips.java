/*
 * Starts the init-data error scene. loadData clears the shared DataStore and LaunchConfig
 * singletons, reads the current scene info and data record, and queues a network probe. The
 * probe's InitDataErrorListener logs, records stats and calls back to show a toast. The static
 * showTipFor bridge lets that listener reach the private showNetworkTip. Every method first offers
 * the call to the Titan interceptor in $ic and runs its body only when none is set or it returns
 * null.
 */
package app.quaneza.scene;

import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatus;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.AppConfig;
import app.AppResources.ResourceIds;
import app.quaneza.TipsToast;
import app.quaneza.monitor.config.LaunchConfig;
import app.quaneza.monitor.config.SceneInfo;
import app.quaneza.monitor.data.DataRecord;
import app.quaneza.monitor.data.DataStore;
import app.quaneza.monitor.network.RequestQueue;

public class InitDataTips {
    public static final String tag = "SceneInitDataTips";
    // Titan hotfix hooks
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LaunchConfig config;
    public RequestQueue loader;
    public DataStore dataStore;
    public static boolean debugEnabled;

    static {
        // Class setup: if the class-init interceptor returns a result with flag bit 1 set,
        // post-init goes to it and debugEnabled stays false; otherwise debugEnabled copies
        // AppConfig.DEBUG.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1559092327, "Lg/c/f0/c/e0/i/h/b;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1559092327, "Lg/c/f0/c/e0/i/h/b;");
                } else {
                    debugEnabled = AppConfig.DEBUG;
                }
            } else {
                debugEnabled = AppConfig.DEBUG;
            }
        } else {
            debugEnabled = AppConfig.DEBUG;
        }
    }

    /**
     * Static bridge so InitDataErrorListener can reach the private showNetworkTip.
     */
    public static void showTipFor(InitDataTips x0, NetworkStatus x1) {
        x0.showNetworkTip(x1);
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public InitDataTips() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // config and dataStore hold the getInstance results. loadData resets through getInstance
        // and then reads scene info and the record through these fields.
        this.config = LaunchConfig.getInstance();
        this.loader = new RequestQueue();
        this.dataStore = DataStore.getInstance();
    }

    public void loadData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            boolean debug = debugEnabled;
            // Both resets run before the reads below, so the listener receives the scene info and
            // record as they stand right after the reset.
            DataStore.getInstance().reset();
            LaunchConfig.getInstance().reset();
            SceneInfo sceneInfo = this.config.getSceneInfo();
            DataRecord record = this.dataStore.getRecord();
            // One listener per call; calling loadData twice queues two listeners.
            this.loader.add(new InitDataErrorListener(this, record, sceneInfo));
        }
    }

    private void showNetworkTip(NetworkStatus status) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65538, this, status) == null) {
            // A bad or offline network gets the poor-network text; any other status gets the
            // wait-and-retry text.
            switch (status) {
                case NETWORK_BAD:
                case NETWORK_OFFLINE:
                    TipsToast.show(ResourceIds.swanapp_tip_get_pkg_poor_net);
                    return;
                default:
                    TipsToast.show(ResourceIds.swanapp_tip_waiting_and_retry);
                    return;
            }
        }
    }
}
