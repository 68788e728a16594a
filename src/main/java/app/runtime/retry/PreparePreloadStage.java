/*
 * First preload stage. When the runtime is ready and the launch is in light-frame mode, it
 * refreshes the ServiceRegistry and shows a short toast. It then updates AppInfoHolder to state
 * 14. It schedules a retry unless preload was skipped or both main and slave preload are disabled.
 */
package app.runtime.retry;

import androidx.annotation.NonNull;

import app.AppResources;
import app.swan.apps.core.base.preload.policy.PreloadPolicy;
import app.swan.apps.core.track.launch.state.AppInfoHolder;
import app.toast.ToastBuilder;
import swan.trace.ServiceRegistry;

/**
 * 准备阶段
 */
public class PreparePreloadStage extends LiteRuntime.PreloadStage {

    public final LiteRuntime liteRuntime;
    public PreparePreloadStage(LiteRuntime liteRuntime) {
        this.liteRuntime = liteRuntime;
    }

    @Override
    public void onReady(LiteRuntime liteRuntime) {
        if (LiteRuntime.isLaunchLightFrame()) {
            ServiceRegistry.getInstance().refresh();
            ToastBuilder.makeText(LiteRuntime.getAppContext(),
                    AppResources.ResourceIds.aiapps_preloadCoreRuntime_end).setDuration(1).show();
        }
        LiteRuntime.isLaunchLightFrame();

        AppInfoHolder.getInstance().updateState(14);
        // Example: with sPreloadSkipped false and only slave preload enabled, a retry is still
        // scheduled.
        if (!LiteRuntime.sPreloadSkipped && (PreloadPolicy.isMainPreloadEnabled() || PreloadPolicy.isSlavePreloadEnabled())) {
            this.liteRuntime.scheduleRetry();
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "prepare " + super.toString();
    }
}
