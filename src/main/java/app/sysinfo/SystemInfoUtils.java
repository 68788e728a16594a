package app.sysinfo;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.channel.ChannelManager;
import app.context.AppContextProvider;

/**
 * The host app's name and channel. A name given by the host config ("appName") stands before the
 * app's own label; the channel is the one the app was installed from.
 */
public final class SystemInfoUtils {
    public static final String KEY_APP_NAME = "appName";

    private static volatile String configuredName;

    private SystemInfoUtils() {
    }

    public static void applyConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        String name = json.optString(KEY_APP_NAME);
        if (!TextUtils.isEmpty(name)) {
            configuredName = name;
        }
    }

    public static String getAppName() {
        if (configuredName != null) {
            return configuredName;
        }
        Context context = AppContextProvider.getAppContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getChannel() {
        return ChannelManager.getInstance().getChannel();
    }
}
