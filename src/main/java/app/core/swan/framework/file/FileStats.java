package app.core.swan.framework.file;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * What stat tells of a file or directory: the kind and permission bits (mode), the size and the
 * times of last access and change, in seconds.
 */
public class FileStats {
    /**
     * Kind bits of mode, as the page's isDirectory() and isFile() read them.
     */
    public static final int S_IFDIR = 0040000;
    public static final int S_IFREG = 0100000;

    public final int mode;
    public final long size;
    public final long lastAccessedTime;
    public final long lastModifiedTime;

    public FileStats(File file) {
        int kind = file.isDirectory() ? S_IFDIR : S_IFREG;
        int permissions = (file.canRead() ? 0444 : 0) | (file.canWrite() ? 0200 : 0)
                | (file.isDirectory() ? 0111 : 0);
        mode = kind | permissions;
        size = file.isDirectory() ? 0 : file.length();
        lastModifiedTime = file.lastModified() / 1000;
        lastAccessedTime = lastModifiedTime;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("mode", mode);
            json.put("size", size);
            json.put("lastAccessedTime", lastAccessedTime);
            json.put("lastModifiedTime", lastModifiedTime);
        } catch (JSONException e) {
            // plain values, nothing fails
        }
        return json;
    }
}
