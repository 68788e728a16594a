package app.home.launch;

import android.content.Context;

import java.io.File;

import app.context.AppContextProvider;

/**
 * Folders of the mini-app host's own files.
 */
public final class FileUtils2 {
    private FileUtils2() {
    }

    /**
     * @return the folder debug tools keep their pages in, made when missing; null without a context
     * or when it cannot be made
     */
    public static File getDebugDir() {
        Context context = AppContextProvider.getAppContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "swan_debug");
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
