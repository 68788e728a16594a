package app.swan.util;

import android.text.TextUtils;

/**
 * App keys of mini-apps: a development or trial package is opened by its released key with
 * "_dev" or "_trial" after it.
 */
public final class AppIdUtils {
    private static final String[] SUFFIXES = {"_dev", "_trial"};

    private AppIdUtils() {
    }

    /**
     * @return the released key of an app key: the key without its "_dev" or "_trial" part
     */
    public static String normalize(String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return "";
        }
        int index = suffixIndex(appKey);
        return index < 0 ? appKey : appKey.substring(0, index);
    }

    /**
     * @return whether the key names the released package, not a development or trial one
     */
    public static boolean isRelease(String appKey) {
        return !TextUtils.isEmpty(appKey) && suffixIndex(appKey) < 0;
    }

    private static int suffixIndex(String appKey) {
        for (String suffix : SUFFIXES) {
            int index = appKey.lastIndexOf(suffix);
            if (index > 0) {
                return index;
            }
        }
        return -1;
    }
}
