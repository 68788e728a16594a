/*
 * Preload stage that carries the launch inputs: app info, frame config, the light-frame flag and
 * whether it waited for the core. Once the runtime calls onReady, it schedules a
 * FirstPageCallbackTask, which reads those inputs back through its stage reference.
 */
package app.runtime.retry;

import androidx.annotation.NonNull;

import app.swan.apps.core.file.SwanAppFileUtils.SwanFrameConfig;
import app.host.api.AppInfo;
import app.home.launch.ThreadUtils2;

/**
 * 首屏启动阶段
 */
public class FirstPageStage extends LiteRuntime.PreloadStage {

    public final LiteRuntime liteRuntime;
    public final boolean waitForCore;
    public final boolean isLightFrame;
    public final AppInfo appInfo;
    public final SwanFrameConfig frameConfig;

    public FirstPageStage(LiteRuntime liteRuntime, boolean waitForCore, boolean isLightFrame, AppInfo appInfo, SwanFrameConfig swanFrameConfig) {
        this.liteRuntime = liteRuntime;
        this.waitForCore = waitForCore;
        this.isLightFrame = isLightFrame;
        this.appInfo = appInfo;
        this.frameConfig = swanFrameConfig;
    }

    @Override
    public void onReady(LiteRuntime liteRuntime) {
        FirstPageCallbackTask callbackTask = new FirstPageCallbackTask(this, liteRuntime);
        // The USE_MAIN_THREAD flag decides where the launch runs: on the UI thread, or posted
        // through ThreadUtils2.post.
        if (LiteRuntime.USE_MAIN_THREAD) {
            ThreadUtils2.runOnUiThread(callbackTask);
        } else {
            ThreadUtils2.post(callbackTask);
        }
    }

    @NonNull
    @Override
    public String toString() {
        // The prefix marks this stage in log output alongside the inherited description.
        return "startFirstPage " + super.toString();
    }
}
