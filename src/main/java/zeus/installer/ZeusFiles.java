/*
 * Builds the engine library directory under the app's files directory and checks whether the
 * engine library file exists there.
 */
package zeus.installer;

import app.context.AppContextHolder;

import java.io.File;

public class ZeusFiles {
    public static final String zeusDirName = "zeus";

    public static final String libsDirName = "libs";

    /**
     * Evaluated at class load, so AppContextHolder must already hold the application when
     * ZeusFiles is first used.
     */
    public static final String zeusLibsPath = AppContextHolder.getApplication().getFilesDir().getAbsolutePath()
            + File.separator + zeusDirName + File.separator + libsDirName;
    public static final String engineLibName = "libzeuswebviewchromium.so";

    public static boolean isEngineInstalled() {
        String enginePath = zeusLibsPath + File.separator + engineLibName;
        File engineFile = new File(enginePath);
        return engineFile.exists();
    }

}
