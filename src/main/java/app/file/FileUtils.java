package app.file;

import java.io.File;

import app.core.swan.framework.file.FileManager;
import app.runtime.SwanAppRuntime;

/**
 * Files the runtime makes for a mini-app (canvas pictures, downloads): they go to the app's
 * temporary folder, which pages name "bdfile://tmp/...".
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * @param appRoot the app's folder in the runtime's file storage
     * @return the path of the app's temporary folder, null when it cannot be made
     */
    public static String getTempDir(String appRoot) {
        File dir = new File(new File(SwanAppRuntime.getInstance().getFileStorage(), appRoot), "tmp");
        return dir.isDirectory() || dir.mkdirs() ? dir.getPath() : null;
    }

    /**
     * @return the page's name of a file in the app's temporary folder, null for another file
     */
    public static String resolveTempPath(String path, String appRoot) {
        String tempDir = getTempDir(appRoot);
        if (path == null || tempDir == null || !path.startsWith(tempDir + File.separator)) {
            return null;
        }
        return FileManager.TEMP_PATH + path.substring(tempDir.length()).replace(File.separatorChar, '/');
    }
}
