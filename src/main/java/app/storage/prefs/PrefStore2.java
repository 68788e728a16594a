package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextProvider;

/**
 * Key-value settings of the mini-app host, kept in one preferences file of the app.
 */
public final class PrefStore2 {
    public static final String FILE = "swan_host_prefs";
    private static volatile PrefStore2 instance;

    private final SharedPreferences prefs;

    private PrefStore2(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static PrefStore2 getInstance() {
        if (instance == null) {
            synchronized (PrefStore2.class) {
                if (instance == null) {
                    instance = new PrefStore2(AppContextProvider.getAppContext());
                }
            }
        }
        return instance;
    }

    public static PrefStore2 table() {
        return getInstance();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * @return an editor to write several keys in one batch (applied by its apply())
     */
    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}
