package app.core.platform.common.util;

import android.text.TextUtils;

import java.io.File;

/**
 * Checks of file paths the mini-app host works with.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * @return whether the path names a file that exists
     */
    public static boolean isValidPath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
