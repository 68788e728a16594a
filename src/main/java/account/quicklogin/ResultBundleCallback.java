/*
 * Final step of the fetch: copies the info into the fetcher's result and finishes the task.
 */
package account.quicklogin;

import android.os.Bundle;
import android.os.Parcelable;

import app.home.launch.callback.ResultCallback;

class ResultBundleCallback implements ResultCallback<Bundle> {
    private final QuickLoginFetcher fetcher;
    ResultBundleCallback(QuickLoginFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onResult(Bundle data) {
        handleQuickLoginResult(data);
    }


    private void handleQuickLoginResult(Bundle data) {
        // The copy is made within the same bundle, from "quick_login_info_result" to
        // "quick_login_info". A null bundle skips the copy.
        if (data != null) {
            Parcelable quickLoginInfo = data.getParcelable("quick_login_info_result");
            fetcher.resultBundle.putParcelable("quick_login_info", quickLoginInfo);
        }
        // The task finishes on both the null and non-null paths.
        fetcher.finishTask();
    }
}
