/*
 * Wraps an Android SharedPreferences so that every read and listener call works even when no
 * backing store exists. The constructor picks the store once, from the name given. Reads then fall
 * back to the caller's default. Edit and getAll return null instead. putString2 is the single
 * write helper, and its write is applied asynchronously.
 */
package app.tokencache;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

import app.core.AppContextProvider;

public class PrefsWrapper implements SharedPreferences {

    /**
     * Every method checks this for null before use, so a subclass or caller that clears it gets
     * defaults rather than exceptions.
     */
    public SharedPreferences prefs;

    public PrefsWrapper(String prefName, int mode) {
        // An empty name or "poly_sdk_default" selects the app's default preferences file, and the
        // mode is then ignored. Any other name opens that file with the given mode.
        if (TextUtils.isEmpty(prefName)||"poly_sdk_default".equals(prefName)) {
            prefs = PreferenceManager.getDefaultSharedPreferences(AppContextProvider.getContext());
        } else {
            prefs = AppContextProvider.getContext().getSharedPreferences(prefName, mode);
        }
    }

    @SuppressLint("BDThrowableCheck")
    private void validateValue(String key, String value) {
        // Only reads the length; no limit is enforced.
        if (value != null) {
            value.length();
        }
    }

    /**
     * Does nothing when prefs is null. Otherwise it queues the write with apply, so a read right
     * after sees the new value in memory even before it reaches disk.
     */
    public void putString2(String key, String value) {
        if (prefs != null) {
            validateValue(key, value);
            prefs.edit().putString(key, value).apply();
        }
    }

    @Override
    public boolean contains(String s) {
        return prefs == null ? false : prefs.contains(s);
    }

    @Override
    public Editor edit() {
        // Callers must check for null before chaining putX or apply, because with no store there
        // is no editor.
        return prefs == null ? null : prefs.edit();
    }

    @Override
    public Map<String, ?> getAll() {
        return prefs == null ? null : prefs.getAll();
    }

    @Override
    public boolean getBoolean(String s, boolean b) {
        // The typed getters share one rule: with no store, each returns the caller's default
        // unchanged, for example getInt("k", 5) gives 5.
        return prefs != null ? prefs.getBoolean(s, b) : b;
    }

    @Override
    public float getFloat(String s, float v) {
        return prefs != null ? prefs.getFloat(s, v) : v;
    }

    @Override
    public int getInt(String s, int i) {
        return prefs != null ? prefs.getInt(s, i) : i;
    }

    @Override
    public long getLong(String s, long l) {
        return prefs != null ? prefs.getLong(s, l) : l;
    }

    @Override
    public String getString(String s, String s2) {
        return prefs != null ? prefs.getString(s, s2) : s2;
    }

    @Override
    public Set<String> getStringSet(String s, Set<String> set) {
        return prefs != null ? prefs.getStringSet(s, set) : set;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        if (prefs != null) {
            prefs.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener loadUnencryptedOnSharedPreferenceChangeListener) {
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(loadUnencryptedOnSharedPreferenceChangeListener);
        }
    }

}
