package app.cache;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The splash ad's one-entry file cache: the entry is kept as JSON in a single file.
 */
public class SplashCacheStore {

    /** Reads the entry, or null when there is none or it cannot be read. */
    public static <T> T load(String path, Class<T> clazz) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return LoganSquare.parse(in, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Replaces the entry. */
    public static <T> void save(T value, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            LoganSquare.serialize(value, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Drops the entry. */
    public static void delete(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
