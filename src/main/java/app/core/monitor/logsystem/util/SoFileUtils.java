package app.core.monitor.logsystem.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes the list of the app's native libraries (name, size, time) for an UnsatisfiedLinkError
 * crash log.
 */
public final class SoFileUtils {
    private SoFileUtils() {
    }

    /** Creates the file (and its folder); false when it cannot be. */
    public static boolean createFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static void writeSoFileInfo(Context context, File out) {
        String dir = context.getApplicationInfo().nativeLibraryDir;
        File[] libraries = dir == null ? null : new File(dir).listFiles();
        try (FileWriter writer = new FileWriter(out)) {
            writer.write("nativeLibraryDir=" + dir + "\n");
            if (libraries != null) {
                for (File library : libraries) {
                    writer.write(library.getName() + " " + library.length() + " " + library.lastModified() + "\n");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
