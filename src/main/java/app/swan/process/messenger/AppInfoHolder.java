package app.swan.process.messenger;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core.base.process.ipc.delegate.PluginDelegate;
import app.core.base.process.ipc.delegate.PluginDelegateResult;
import app.core.base.process.ipc.delegate.bridge.SwanBaseBridge;
import app.route.AppContextHolder;
import app.swan.process.delegate.callback.DelegationCallback;

/**
 * The running app's channel to the host's process: a message runs a delegation there. The app's
 * components all run in the main process, so the delegation runs on the main thread; its result (or
 * an empty one once the callback's time limit passed) reaches the callback once.
 */
public class AppInfoHolder {

    private static final HandlerThread TIMEOUT_THREAD = new HandlerThread("delegation-timeout");

    static {
        TIMEOUT_THREAD.start();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Handler timeoutHandler = new Handler(TIMEOUT_THREAD.getLooper());

    public void sendMessage(Bundle options, Class<? extends SwanBaseBridge> delegation, DelegationCallback callback) {
        AtomicBoolean answered = new AtomicBoolean();
        mainHandler.post(() -> {
            PluginDelegateResult result = PluginDelegate.invoke(AppContextHolder.getAppContext(), delegation, options);
            if (answered.compareAndSet(false, true)) {
                callback.onResult(result);
            }
        });
        if (callback.getTimeout() > 0) {
            timeoutHandler.postDelayed(() -> {
                if (answered.compareAndSet(false, true)) {
                    callback.onResult(new PluginDelegateResult(null));
                }
            }, callback.getTimeout());
        }
    }
}
