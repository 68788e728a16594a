/*
 * Turns the launcher's QuickLoginInfo into a Bundle for a ResultCallback.
 */
package account.quicklogin;

import android.os.Bundle;

import app.home.launch.callback.ResultCallback;
import com.baidu.swan.bdprivate.extensions.quicklogin.QuickLoginInfo;

class QuickLoginInfoCallback implements QuickLoginCallback{

    private final QuickLoginFetcher fetcher;
    private final ResultCallback<Bundle> callback;
    QuickLoginInfoCallback(QuickLoginFetcher fetcher, ResultCallback<Bundle> callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void onResult(QuickLoginInfo info) {
        // A null info is passed on as a null bundle, so the receiver must accept null.
        if (info == null) {
            callback.onResult(null);
        } else {
            // The info goes into the fetcher's own resultBundle, and that same bundle is what gets
            // passed on. ResultBundleCallback then reads this key back out of it.
            fetcher.resultBundle.putParcelable("quick_login_info_result", info);
            callback.onResult(fetcher.resultBundle);
        }
    }

}
