package app.swan.bridge;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

import app.home.launch.callback.ResultCallback;

/**
 * The host's share service for mini-apps. The host's service registry hands out the class
 * registered for it (app.share2.ShareActivityInvoker), under the short names that class
 * overrides.
 */
public interface SocialShare {

    /**
     * Opens what the path and uri name for sharing.
     */
    void a(Context context, String path, Uri uri);

    /**
     * Shares the params (title, content, imageUrl, linkUrl) from the context's Activity; the
     * callback hears the outcome.
     */
    void share(Context context, JSONObject params, ShareCallback callback);

    /**
     * Asks for the share state: success or failure gets it.
     */
    void a(ResultCallback<String> success, ResultCallback<String> failure);

    /**
     * Outcome of a share: {@code onFail()} it failed, {@code onSuccess()} it succeeded.
     */
    interface ShareCallback {
        void onFail();

        void onSuccess();
    }
}
