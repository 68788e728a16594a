package app.sdk.miniapp.core.pkg.download;

import android.util.Log;

/**
 * The outcome of a package request: it ends once, with an error, a cancel or completion.
 */
public abstract class DownloadSubtask {
    private static final String TAG = "DownloadSubtask";

    /**
     * @return the name the request is logged under
     */
    public abstract String getTaskName();

    public void onError(int code) {
        Log.w(TAG, getTaskName() + " failed: " + code);
    }

    public void onCancel() {
        Log.i(TAG, getTaskName() + " cancelled");
    }

    public void onComplete() {
        Log.i(TAG, getTaskName() + " complete");
    }
}
