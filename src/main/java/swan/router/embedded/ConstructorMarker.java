package swan.router.embedded;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.swan.apps.SwanAppHalfScreenActivity;
import com.baidu.swan.apps.SwanAppHalfScreenActivity1;
import com.baidu.swan.apps.SwanAppHalfScreenActivity2;
import com.baidu.swan.apps.SwanAppHalfScreenActivity3;
import com.baidu.swan.apps.SwanAppHalfScreenActivity4;
import com.baidu.swan.apps.SwanAppHalfScreenActivity5;
import com.baidu.swan.apps.SwanAppHalfScreenActivityMain;
import com.baidu.swan.apps.process.SwanAppProcessInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.runtime.LaunchParams;
import swan.runtime.core.startup.SwanLaunchListener;
import swan.runtime.scheme.SchemeRouter;

/**
 * Opens an embedded mini-app in a half screen: its link (scheme://swan/appKey/path?query&amp;
 * _baiduboxapp={from, runtimeConfig, extraData, ...}) becomes the launch extras of the half-screen
 * Activity of the caller's process slot, which opens once the app's packages are installed.
 */
public final class ConstructorMarker {
    public static final String PARAM_BAIDUBOXAPP = "_baiduboxapp";

    private ConstructorMarker() {
    }

    public interface LaunchCallback {
        void onFailure(String exception);

        void onSuccess();
    }

    public static void launch(Activity activity, Uri uri, SwanAppProcessInfo processInfo, LaunchCallback callback) {
        List<String> segments = uri.getPathSegments();
        if (activity == null || segments.isEmpty()) {
            callback.onFailure("no app to open: " + uri);
            return;
        }
        Bundle extras = new Bundle();
        extras.putString(LaunchParams.M_APP_ID, segments.get(0));
        extras.putString(LaunchParams.M_PAGE, SchemeRouter.page(uri));
        extras.putString(LaunchParams.PROPERTY_LAUNCH_URL, uri.toString());
        String params = uri.getQueryParameter(PARAM_BAIDUBOXAPP);
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject json = new JSONObject(params);
                extras.putString(LaunchParams.M_FROM, json.optString("from"));
                extras.putString(LaunchParams.RUNTIME_CONFIG, json.optString(LaunchParams.RUNTIME_CONFIG));
                extras.putString(LaunchParams.M_EXTRA_DATA, json.optString("extraData"));
            } catch (JSONException e) {
                callback.onFailure("bad launch parameters: " + e.getMessage());
                return;
            }
        }
        // The app's packages are fetched first, as for a launch from a link.
        SwanLaunchListener.install(extras, error -> {
            if (error != null) {
                callback.onFailure("no packages for " + segments.get(0) + ": " + error);
                return;
            }
            Intent intent = new Intent(activity, getActivityClass(processInfo));
            intent.putExtras(extras);
            try {
                activity.startActivity(intent);
            } catch (RuntimeException e) {
                callback.onFailure(e.getMessage());
                return;
            }
            callback.onSuccess();
        });
    }

    /**
     * @return the half-screen Activity that runs in that process slot (P0's when none is given)
     */
    public static Class<? extends SwanAppHalfScreenActivity> getActivityClass(SwanAppProcessInfo processInfo) {
        if (processInfo == null) {
            return SwanAppHalfScreenActivity.class;
        }
        switch (processInfo) {
            case MAIN:
                return SwanAppHalfScreenActivityMain.class;
            case P1:
                return SwanAppHalfScreenActivity1.class;
            case P2:
                return SwanAppHalfScreenActivity2.class;
            case P3:
                return SwanAppHalfScreenActivity3.class;
            case P4:
                return SwanAppHalfScreenActivity4.class;
            case P5:
                return SwanAppHalfScreenActivity5.class;
            default:
                return SwanAppHalfScreenActivity.class;
        }
    }
}
