/*
 * Wraps file checks, directory creation and recursive deletion, and builds the app's Record, Play
 * and Tmp folder paths. String-path helpers go through toFile, which maps blank input to null, so
 * the File-based checks return false instead of failing. The formatting helpers turn timestamps
 * into text with a DateFormat the caller supplies.
 */
package app.audio.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * 文件相关操作
 */

public class StorageFileUtils {

    public static boolean fileExists(File path) {
        return (path != null && path.exists());
    }

    public static boolean isExistingFile(File path) {
        return (path != null && path.exists() && path.isFile());
    }

    public static boolean ensureDirectory(File path) {
        if (path != null) {
            if (path.exists()) {
                // An existing plain file at this path counts as failure rather than being
                // replaced.
                return path.isDirectory();
            } else {
                // mkdirs also creates missing parents and returns false if creation fails.
                return path.mkdirs();
            }
        } else {
            return false;
        }
    }


    public static File toFile(String str) {
        return isBlank(str) ? null : new File(str);
    }


    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }

        // Only whitespace counts as blank, so "" and "  " both return true.
        for (int i = 0, len = str.length(); i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean pathExists(String path) {
        return fileExists(toFile(path));
    }

    public static boolean ensureDirectoryPath(String path) {
        return ensureDirectory(toFile(path));
    }

    /**
     * 清空一个目录下的所有文件
     * */
    public static void clearDirectory(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            // The children are removed but the directory itself is kept.
            for (int i = 0; i < files.length; i++) {
                deleteRecursive(files[i]);
            }
        }
    }
    /**
     * 删除文件或目录（递归删除目录内容）
     * */
    public static void deleteRecursive(File path) {
        if (path.isDirectory()) {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursive(files[i]);
            }
            // The directory is deleted only after its contents, since File.delete does not remove
            // a non-empty directory.
            path.delete();
        } else {
            path.delete();
        }
    }


    public static String getRecordDir(Context context) {
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);   // SDの確認
        File dir = null;
        if (sdCardExist) {
            // External app-specific storage is preferred when it is mounted. The internal files
            // directory is the fallback, and an empty string is returned if neither is available.
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir != null ? dir.getAbsolutePath() + File.separator + "Record" + File.separator : "";

    }

    public static String getPlayDir(Context context) {
        return getRecordDir(context) + File.separator + "Play" + File.separator;
    }

    public static String getTmpDir(Context context) {
        return getRecordDir(context) + File.separator + "Tmp" + File.separator;
    }

    public static String formatCurrentTime(DateFormat format) {
        return formatTime(System.currentTimeMillis(), format);
    }

    public static String formatTime(long timestamp, DateFormat format) {
        return format.format(new Date(timestamp));
    }
}
