package app.util;

import java.io.File;

import app.runtime.SwanAppRuntime;

/**
 * Files of the running mini-apps.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * @return the folder of the app's own files in the runtime's file storage, made when missing
     */
    public static String getAppFolder(String appId) {
        File folder = new File(SwanAppRuntime.getInstance().getFileStorage(), appId);
        folder.mkdirs();
        return folder.getPath();
    }
}
