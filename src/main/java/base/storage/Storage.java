package base.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage of one mini-app, kept in its own preferences file.
 */
public class Storage {
    private static final String PREFIX = "swan_app_storage_";
    private final SharedPreferences prefs;

    public Storage(Context context, String appId) {
        prefs = context.getSharedPreferences(PREFIX + appId, Context.MODE_PRIVATE);
    }

    public int get(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
