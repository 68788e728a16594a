package app.media.sdk.capture.util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the capture pipeline: the muxer's output file is made before MediaMuxer opens it.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Creates the file with its missing parent folders; false when it cannot be made.
     */
    public static boolean ensureExists(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
