package com.baidu.kc.tools.manager;

import android.content.Context;

import java.io.File;

/**
 * The app's working folders, under its cache folder; initDirectories runs on the start path.
 */
public final class DirectoryManager {
    public enum DIR {
        CACHE("cache"),
        TMP("tmp");

        final String folder;

        DIR(String folder) {
            this.folder = folder;
        }
    }

    private static File root;

    private DirectoryManager() {
    }

    public static void initDirectories(Context context) {
        root = context.getCacheDir();
        for (DIR dir : DIR.values()) {
            getDirectory(dir);
        }
    }

    /** The folder, created when missing. */
    public static File getDirectory(DIR dir) {
        if (root == null) {
            throw new IllegalStateException("DirectoryManager.initDirectories was not called");
        }
        File folder = new File(root, dir.folder);
        folder.mkdirs();
        return folder;
    }
}
