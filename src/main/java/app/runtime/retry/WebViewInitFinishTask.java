/*
 * Runnable posted after WebView initialisation that prepares a light frame with the listener's app
 * info and frame config. It first checks whether the listener's runtime has been destroyed and
 * returns early if so.
 */
package app.runtime.retry;

import app.lightframe.LightFrameManager;

public class WebViewInitFinishTask implements Runnable{
    public final WebViewInitListener listener;

    public WebViewInitFinishTask(WebViewInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (LiteRuntime.isDestroyed(listener.liteRuntime)) {
            return;
        }
        LightFrameManager manager = LightFrameManager.getInstance();
        manager.prepareFrame(listener.appInfo, listener.frameConfig);
    }
}
