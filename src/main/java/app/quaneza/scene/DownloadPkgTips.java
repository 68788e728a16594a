/*
 * Watches the pace of package-download progress and queues a network probe when two successive
 * checkTimeout calls are more than 2000 ms apart. start arms the watcher, and checkTimeout is
 * called on each progress step. The first stall queues a probe and disarms the watcher through
 * stop. The probe goes through RequestQueue with a TimeoutListener, which logs, records stats and
 * calls back into showNetworkTip through the static showTipFor bridge. Every method first offers
 * the call to the Titan interceptor in $ic and runs its own body only when none is set or it
 * returns null.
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
import app.quaneza.monitor.network.RequestQueue;
import app.runtime.SwanAppController;

public class DownloadPkgTips {
    /**
     * The stall threshold; checkTimeout compares against the same value written as a literal, so
     * both must change together.
     */
    public static final long TIMEOUT_MS = 2000L;
    /**
     * The lastTime value meaning no check has happened since start; checkTimeout tests for 0
     * directly.
     */
    public static final long unsetTime = 0L;
    // Titan hotfix hooks
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * True from start until the first stall or stop; checkTimeout does nothing while it is false.
     */
    public boolean enabled;
    public RequestQueue loader;
    /**
     * Wall-clock time of the previous checkTimeout call, or 0 when the next call should only take
     * a baseline.
     */
    public long lastTime;
    public static final String tag = "SceneDownloadPkgTips";
    public static boolean debugEnabled;

    static {
        // Class setup: if the class-init interceptor returns a result with flag bit 1 set,
        // post-init goes to it and debugEnabled keeps its default false. In every other case
        // debugEnabled copies AppConfig.DEBUG.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1559092358, "Lg/c/f0/c/e0/i/h/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1559092358, "Lg/c/f0/c/e0/i/h/a;");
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
     * Static bridge so TimeoutListener, a separate class, can reach the private showNetworkTip.
     */
    public static void showTipFor(DownloadPkgTips x0, NetworkStatus x1) {
        x0.showNetworkTip(x1);
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public DownloadPkgTips() {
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
        this.loader = new RequestQueue();
    }

    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // The watcher is armed only when the controller state is not 1. lastTime is reset so
            // the first check after start only records a baseline.
            this.enabled = SwanAppController.getInstance().getState() != 1;
            this.lastTime = 0L;
        }
    }

    public void stop() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            this.enabled = false;
            boolean debug = debugEnabled;
        }
    }

    public void checkTimeout() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (!this.enabled) {
                return;
            }
            // The first call after start records a baseline and measures nothing.
            if (this.lastTime == 0) {
                boolean debug = debugEnabled;
                this.lastTime = System.currentTimeMillis();
                return;
            }
            long current = System.currentTimeMillis();
            // A gap longer than the timeout since the last check means the download stalled
            if (current - this.lastTime > 2000) {
                boolean debug = debugEnabled;
                // Example: calls at t=1000 and t=3500 are 2500 ms apart, which exceeds 2000, so a
                // probe is queued and the watcher disarmed. A gap of exactly 2000 does not fire.
                startLoading();
                stop();
            }
            // lastTime still moves forward after a stall, but enabled is now false, so later calls
            // return early until start runs again.
            this.lastTime = current;
        }
    }

    private void startLoading() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65541, this) == null) {
            // Each call queues a fresh TimeoutListener; checkTimeout calls stop right after, so
            // one stall yields one probe.
            this.loader.add(new TimeoutListener(this));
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
