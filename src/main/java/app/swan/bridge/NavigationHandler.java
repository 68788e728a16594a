/*
 * Opens pages from JSON data or from a URL and Uri, reporting the outcome through
 * NavigationCallback; setResult takes optional string callbacks for both outcomes.
 */
package app.swan.bridge;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.home.launch.callback.ResultCallback;
import org.json.JSONObject;

public interface NavigationHandler {
    void openPage(Context context, JSONObject data, NavigationCallback navCallback);
    void openUri(Context context, String url, Uri uri);
    void setResult(@Nullable ResultCallback<String> success, @Nullable ResultCallback<String> failure);

    interface NavigationCallback {
        void onSuccess();
        void onFailure();
    }
}
