/*
 * A dialog task that fetches quick-login info as soon as it is created. The result travels through
 * QuickLoginInfoCallback and then ResultBundleCallback, which writes it into this task's
 * resultBundle and finishes the task.
 */
package account.quicklogin;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.home.launch.callback.ResultCallback;
import app.core.framework.common.task.flow.base.BaseDialogTask;

public class QuickLoginFetcher extends BaseDialogTask {
    public static final String TAG = "QuickLogin";

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        // Finishing is left to ResultBundleCallback, so the task stays open until the launcher
        // answers.
        fetchQuickLoginInfo(new ResultBundleCallback(this));
    }

    public void fetchQuickLoginInfo(ResultCallback<Bundle> callback) {
        QuickLoginCallback quickLoginCallback = new QuickLoginInfoCallback(this, callback);
        QuickLoginLauncher.launch(quickLoginCallback);
    }
}
