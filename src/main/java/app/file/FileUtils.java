package app.file;

import android.text.TextUtils;

import com.baidu.swan.apps.storage.PathType;

import java.io.File;

import app.core.swan.framework.file.FileManager;
import app.route.AppContextHolder;
import app.runtime.SwanApp;
import app.runtime.SwanAppRuntime;
import app.swan.apps.core.file.SwanAppFileUtils;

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

    /**
     * @return what kind of path a page names a file by
     */
    public static PathType getPathType(String path) {
        if (TextUtils.isEmpty(path)) {
            return PathType.ERROR;
        }
        if (path.startsWith(FileManager.SCHEME)) {
            return PathType.BD_FILE;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return PathType.NETWORK;
        }
        return path.contains("://") ? PathType.ERROR : PathType.RELATIVE;
    }

    /**
     * @return the file of that app a "bdfile://" path names, null for none
     */
    public static String resolveBdFilePath(String path, String appId) {
        File file = new FileManager(AppContextHolder.getAppContext(), SwanAppRuntime.getInstance().getFileStorage(),
                () -> appId).toFile(path);
        return file == null ? null : file.getPath();
    }

    /**
     * @return the file of the app's package of that version a path with no scheme names, null
     *         when the package has no such file
     */
    public static String resolveRelativePath(String path, SwanApp app, String version) {
        File file = new File(SwanAppFileUtils.BundleDir.getBundleDir(app.getAppId(), version), path);
        return file.exists() ? file.getPath() : null;
    }
}
