package app.swan.core.host.impl;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.host.api.AuthHandler;
import app.welvinia.api.WelviNiaCallback;
import org.json.JSONObject;

/**
 * The host's own AuthHandler: this host adds nothing of its own to it, so each call answers plainly.
 */
public class AuthHandlerImpl implements AuthHandler {
    @Override
    public void authorize(Activity activity, @NonNull String swanAppId, WelviNiaCallback callback) {
    }

    @Override
    public void authorizeWithCallback(@NonNull String swanAppId, WelviNiaCallback callback) {
    }

    @Override
    public void authorizeWithParams(@NonNull String swanAppId, @Nullable String userInfo, @Nullable JSONObject callback, WelviNiaCallback onResult) {
    }

    /**
     * This host has no download center: every download is refused with 1001.
     */
    @Override
    public void download(String url, String name, @Nullable JSONObject header, WelviNiaCallback callback) {
        if (callback != null) {
            callback.onResult(1001, null);
        }
    }

    @Override
    public String getToken(@NonNull String tag) {
        return "";
    }

    @Override
    public void clearToken() {
    }
}
