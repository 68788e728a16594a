/*
 * Callback for when NA slave preparation completes. process sets the runtime's NA slave ready flag
 * under the runtime's preload lock and adds na_pre_load_naslave_ok to the preload flow. It then
 * logs completion and posts a NaSlavePrepareTask. That task receives this callback and, with it,
 * the stored frame, app info, frame config and light-frame flag.
 */
package app.runtime.retry;

import app.core.base.BaseComponent;
import app.swan.apps.core.base.frame.AppRuntimeFrame;
import app.swan.apps.core.file.SwanAppFileUtils.SwanFrameConfig;
import app.host.api.AppInfo;
import app.log.SwanLog;
import app.swan.apps.core.perf.UbcFlowHelper;
import app.home.launch.ThreadUtils2;
import com.baidu.swan.apps.performance.UbcFlowEvent;

/**
 * na初始化成功回调
 */
public class NaSlavePrepareCallback extends BaseComponent{
    public final LiteRuntime liteRuntime;
    public final AppRuntimeFrame frame;
    public final AppInfo appInfo;
    public final SwanFrameConfig frameConfig;
    public final boolean useLightFrame;

    public NaSlavePrepareCallback(LiteRuntime liteRuntime, AppRuntimeFrame frame,
                                  AppInfo appInfo, SwanFrameConfig frameConfig, boolean useLightFrame) {
        this.liteRuntime = liteRuntime;
        this.frame = frame;
        this.appInfo = appInfo;
        this.frameConfig = frameConfig;
        this.useLightFrame = useLightFrame;
    }

    @Override
    public void process(String name) {
        // Holding the runtime's preload lock serialises this write with any other code that
        // synchronises on the same lock object.
        synchronized (LiteRuntime.getPreloadLock(liteRuntime)) {
            LiteRuntime.setNaSlaveReady(liteRuntime, true);
        }
        UbcFlowHelper.getFlow("preload")
                .addEvent(new UbcFlowEvent("na_pre_load_naslave_ok"));
        SwanLog.d("SwanAppCoreRuntime","prepareNaSlave finished");
        // Follow-up work is posted through ThreadUtils2 rather than done inside process, so
        // process returns right after logging.
        ThreadUtils2.post(new NaSlavePrepareTask(this));
    }

}
