package app.launch.error;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.swan.apps.scheme.actions.forbidden.ForbiddenInfo;

import app.home.launch.ThreadUtils2;
import app.limit.AppLimitInfo;
import g.c.f0.download.DownloadResources;

/**
 * Tells the user that a mini-app could not open, and logs the limit that stopped it.
 */
public final class ForbiddenReporter {
    private static final String TAG = "ForbiddenReporter";

    private ForbiddenReporter() {
    }

    public static void report(Context context, AppLimitInfo limitInfo, int frameType, String appId, int flags) {
        Log.w(TAG, "launch of " + appId + " (frame " + frameType + ") stopped: " + limitInfo);
        show(context, context == null ? null : context.getString(DownloadResources.StringIds.swan_launch_failed_default_toast_msg));
    }

    public static void report(Context context, String type, AppLimitInfo limitInfo, ForbiddenInfo info,
                              String launchId, int flags) {
        Log.w(TAG, type + " " + info.appId + " launch " + launchId + ": " + limitInfo + " " + info.forbiddenDetail);
        show(context, info.forbiddenReason);
    }

    private static void show(final Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        ThreadUtils2.post(() -> Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show());
    }
}
