package app.swan.apps.core.runtime.config;

import android.text.TextUtils;

import java.io.File;

import app.util.device.IoUtils;

/**
 * Reads a page's own settings file (page.json) from the folder of the app's package.
 */
public final class ConfigFileReader {
    private ConfigFileReader() {
    }

    /**
     * @return the text of baseDir/page.json, "" when there is none
     */
    public static String readConfig(String baseDir, String page) {
        if (TextUtils.isEmpty(baseDir) || TextUtils.isEmpty(page)) {
            return "";
        }
        File file = new File(baseDir, page + ".json");
        if (!file.isFile()) {
            return "";
        }
        String text = IoUtils.readFileToString(file);
        return text == null ? "" : text;
    }
}
