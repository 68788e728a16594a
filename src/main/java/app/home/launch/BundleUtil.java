package app.home.launch;

import android.os.Bundle;

/**
 * Reads a Bundle that may be null.
 */
public final class BundleUtil {
    private BundleUtil() {
    }

    public static Bundle getBundle(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getBundle(key);
    }

    public static String getString(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getString(key);
    }

    public static int getInt(Bundle bundle, String key, int defaultValue) {
        return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
    }
}
