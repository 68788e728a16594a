package app.swan.host.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Bridge interface for Swan application runtime operations.
 * Provides methods for managing app lifecycle, state, and environment.
 */
public interface AppRuntimeBridge {
    boolean canSwitchTo(Activity activity);

    void onSizeChanged(int width, int height);

    int getPriority();

    @NonNull
    Pair<String, JSONObject> getExtraData();

    String getTaskId();

    String getFrameType();

    String getTitleText();

    String getVersion();

    String getAppId();

    boolean isBlocked(String url);

    String getSource();

    int getRetryCount();

    int getVersionCode(Context context);

    String buildPath(String base, String name, int id);

    String getAppDirectory(Context context);

    @Nullable
    Pair<String, String> getWindowSize(Context context);

    Runnable getTask();

    String resolveUrl(String url);

    String encodeParam(String param);

    boolean isRunning();

    void setScene(String scene);

    /**
     * @return the value encrypted with the session token under the key version, null when the host has no session key
     */
    String encrypt(String token, String value, int keyVersion);
}
