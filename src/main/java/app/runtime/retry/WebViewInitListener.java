/*
 * Receives the WebView init-finished signal. It marks the runtime's WebView ready and logs it,
 * then posts a WebViewInitFinishTask, which reads this listener's runtime, app info and frame
 * config to prepare the light frame.
 */
package app.runtime.retry;

import app.swan.apps.core.base.webview.init.PreloadTask;
import app.swan.apps.core.file.SwanAppFileUtils.SwanFrameConfig;
import app.host.api.AppInfo;
import app.log.SwanLog;
import app.home.launch.ThreadUtils2;

public class WebViewInitListener implements PreloadTask {
    public final LiteRuntime liteRuntime;
    public final AppInfo appInfo;
    public final SwanFrameConfig frameConfig;

    public WebViewInitListener(LiteRuntime liteRuntime, AppInfo appInfo, SwanFrameConfig frameConfig) {
        this.liteRuntime = liteRuntime;
        this.appInfo = appInfo;
        this.frameConfig = frameConfig;
    }

    @Override
    public void onWebViewInitFinished() {
        // The ready flag is set right away, before the frame preparation is posted, so it is
        // already set when the posted task later runs.
        LiteRuntime.setWebViewReady(liteRuntime, true);
        SwanLog.d("SwanAppCoreRuntime","lightFrame mWebViewInitHelper onInitFinished");
        ThreadUtils2.post(new WebViewInitFinishTask(this));
    }
}
