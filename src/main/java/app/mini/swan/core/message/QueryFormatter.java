package app.mini.swan.core.message;

import android.net.Uri;

/**
 * Writes one key of a message into the script that hands the message to a web view: the
 * message object is named by {@code objectName}.
 */
public final class QueryFormatter {

    private QueryFormatter() {
    }

    /**
     * @return {@code objectName.key="value";}, the value URI-encoded; nothing for a null value
     */
    public static String format(String objectName, String key, String value) {
        if (value == null) {
            return "";
        }
        return objectName + "." + key + "=\"" + Uri.encode(value) + "\";";
    }
}
