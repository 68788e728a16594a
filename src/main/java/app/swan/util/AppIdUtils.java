package app.swan.util;

import android.text.TextUtils;

/**
 * Mini-app keys: a development or trial package's key is its release key with "_dev" or "_trial"
 * (and an optional number) after it.
 */
public final class AppIdUtils {

    private static final String UNRELEASED_SUFFIX = "_(dev|trial)\\d*$";

    private AppIdUtils() {
    }

    /**
     * @return the release key of the app, "" for none
     */
    public static String normalize(String appKey) {
        return TextUtils.isEmpty(appKey) ? "" : appKey.replaceFirst(UNRELEASED_SUFFIX, "");
    }

    /**
     * @return whether the key names a released package
     */
    public static boolean isRelease(String appKey) {
        return !TextUtils.isEmpty(appKey) && normalize(appKey).equals(appKey);
    }
}
