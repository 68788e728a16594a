/*
 * Runnable that starts loading the core runtime when it runs, but only when the frame given at
 * construction is a CoreRuntimeLoader.
 */
package app.runtime.retry;

import app.engine.frame.AppRuntimeFrame;
import app.swan.apps.core.base.frame.CoreRuntimeLoader;

public class CoreCallbackRunnable implements Runnable {
    public final LiteRuntime liteRuntime;
    public final AppRuntimeFrame frame;

    public CoreCallbackRunnable(LiteRuntime liteRuntime, AppRuntimeFrame frame) {
        this.liteRuntime = liteRuntime;
        this.frame = frame;
    }

    @Override
    public void run() {

        // For a frame of any other type, or a null frame, the instanceof test fails and running
        // the task has no effect.
        if (frame instanceof CoreRuntimeLoader) {
            ((CoreRuntimeLoader) frame).load();
        }
    }
}
