/*
 * Receives the result of the delegate activity started by startDelegateActivity and forwards the
 * Bundle nested under the "result" key to the caller's ResultCallback.
 */
package app.plugin.result;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.home.launch.BundleUtil;
import app.home.launch.callback.ResultCallback;
import app.core.base.process.ipc.delegate.PluginDelegateCallback;
import app.core.base.process.ipc.delegate.PluginDelegateResult;

public class DelegateResultForwarder implements PluginDelegateCallback {
    private final ResultCallback<Bundle> callback;
    public DelegateResultForwarder(ResultCallback<Bundle> callback) {
        this.callback = callback;
    }
    @Override
    public void onDelegateResult(@NonNull PluginDelegateResult result) {
        Bundle resultBundle = result.data;
        // This is the same key that ResultDelegateActivity.finishWithResult writes into
        // resultData.
        Bundle data = BundleUtil.getBundle(resultBundle, PluginLauncher.RESULT_KEY);
        callback.onResult(data);
    }
}
