// Stand-in for the UGC capture SDK's file helper (com.baidu.ugc.utils), not served: deletes a file
// by its path (nothing for an empty path).
package com.baidu.ugc.utils;

import android.text.TextUtils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }
}
