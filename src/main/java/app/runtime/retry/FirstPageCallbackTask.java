/*
 * Runs the first-page launch once a FirstPageStage reports ready. It marks a core-wait success
 * event, then stops early if the runtime has been destroyed. Otherwise it adds na_pre_load_ok to
 * the startup flow and reports it, and merges the preload flow with the startup flow. It then
 * starts the first page with the stage's app info and frame config.
 */
package app.runtime.retry;

import app.swan.apps.core.perf.UbcFlowHelper;
import app.report.EventReporter;
import host.sdk.miniapp.core.statistic.StartupStats;
import com.baidu.swan.apps.performance.UbcFlowEvent;

/**
 * 首屏启动回调
 */
public class FirstPageCallbackTask implements Runnable {
    public final FirstPageStage stage;
    public final LiteRuntime liteRuntime;

    public FirstPageCallbackTask(FirstPageStage stage, LiteRuntime liteRuntime) {
        this.stage = stage;
        this.liteRuntime = liteRuntime;
    }

    @Override
    public void run() {
        if (stage.waitForCore) {
            StartupStats.markEvent("core_wait_success");
        }
        // A destroyed runtime finishes startup stats with code 301 and skips the launch, so
        // nothing below runs.
        if (LiteRuntime.isDestroyed(liteRuntime)) {
            StartupStats.finish(301);
            return;
        }
        if (LiteRuntime.isLaunchLightFrame()) {
            String message = "FirstPagePrepareCallback isLaunchLightFrame =" + stage.isLightFrame;
        }
        UbcFlowHelper.getFlow("startup").addEvent(
                new UbcFlowEvent("na_pre_load_ok"));
        EventReporter.getInstance().report("na_pre_load_ok");
        UbcFlowHelper.mergeFlow("preload", "startup");
        // Both runtimes are handed on: the one stored in the stage and the one this task received
        // from onReady.
        LiteRuntime.startFirstPage(stage.liteRuntime, liteRuntime, stage.appInfo, stage.frameConfig, stage.isLightFrame);
        // Only a non-light frame finishes the flow here; with a light frame, this task leaves the
        // flow unfinished.
        if (!stage.isLightFrame) {
            UbcFlowHelper.finishFlow(stage.appInfo, false);
        }
    }
}
