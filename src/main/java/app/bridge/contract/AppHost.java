/*
 * Contract the host app fulfils for the bridge: it takes typed messages and JSON events, names the
 * app, shows a dialog on a given Activity and exposes its session.
 */
package app.bridge.contract;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.webkit.ValueCallback;
import app.host.api.AppInfo;

import org.json.JSONObject;

public interface AppHost {

    void onMessage(int type, String info);

    String getAppId();

    void showDialog(@NonNull Activity context, @Nullable DialogInterface.OnClickListener listener);

    /**
     * The answer arrives through the callback rather than a return value, so it may come later.
     */
    void checkPermission(@NonNull ValueCallback<Boolean> callback);

    void handleEvent(JSONObject params);

    AppInfo getSession();

}
