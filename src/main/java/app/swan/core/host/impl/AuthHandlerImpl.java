package app.swan.core.host.impl;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.host.api.AuthHandler;
import app.welvinia.api.WelviNiaCallback;
import app.welvinia.api.WelviNiaManagerApi;
import org.json.JSONObject;

/**
 * The host's own AuthHandler, the host's download center as the download manager's calls reach it:
 * this host has none, so it keeps no tasks and each call answers plainly.
 */
public class AuthHandlerImpl implements AuthHandler {
    /**
     * Opening a download task's file: this host keeps no download tasks, so none is found (1002).
     */
    @Override
    public void authorize(Activity activity, @NonNull String swanAppId, WelviNiaCallback callback) {
        callback.onResult(WelviNiaManagerApi.ERROR_CODE_TASK_NOT_FOUND, null);
    }

    /**
     * Querying a download task: none is found, as for opening its file.
     */
    @Override
    public void authorizeWithCallback(@NonNull String swanAppId, WelviNiaCallback callback) {
        callback.onResult(WelviNiaManagerApi.ERROR_CODE_TASK_NOT_FOUND, null);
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
