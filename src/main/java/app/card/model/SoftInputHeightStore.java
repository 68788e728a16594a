/*
 * Stores one integer, the soft input height, in a SharedPreferences instance that is created on
 * first use and then shared by every caller. Reads fall back to the caller's default when nothing
 * is stored, and writes return the result of commit().
 */
package app.card.model;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.device.PrefsBase;

public class SoftInputHeightStore {
    public static final String PREFS_NAME = "swan.publisher";
    public static final String HEIGHT_KEY = "softinput.height";
    public static volatile SharedPreferences prefs = null;

    public static int getSoftInputHeight(Context context, int defValue) {
        return getPrefs(context).getInt(HEIGHT_KEY, defValue);
    }

    public static boolean setSoftInputHeight(Context context, int softKeyboardHeight) {
        return getPrefs(context).edit().putInt(HEIGHT_KEY, softKeyboardHeight).commit();
    }

    public static SharedPreferences getPrefs(Context context) {
        // Double-checked locking on the volatile field makes sure only one PrefsBase is built,
        // even when several threads make the first call at once. The Context argument is not used
        // to build it.
        if (prefs == null) {
            synchronized (SoftInputHeightStore.class) {
                if (prefs == null) {
                    prefs = new PrefsBase(PREFS_NAME);
                }
            }
        }
        return prefs;
    }
}
