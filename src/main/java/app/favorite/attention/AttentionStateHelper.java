package app.favorite.attention;

import android.content.Context;
import android.text.TextUtils;

import app.context.AppContextProvider;

/**
 * Whether the user follows a mini-app: the ids of the apps followed are kept in the host's
 * preferences "swan_attention".
 */
public final class AttentionStateHelper {
    public static final String PREFS = "swan_attention";

    private AttentionStateHelper() {
    }

    public static boolean isAttended(String appId) {
        Context context = AppContextProvider.getAppContext();
        if (context == null || TextUtils.isEmpty(appId)) {
            return false;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(appId, false);
    }
}
