/*
 * Turns a string into UTF-8 bytes and Base64-encodes them with Android's DEFAULT flags, which wrap
 * lines and end with a newline. Null or empty input is replaced by "process" first.
 */
package app.encode;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Util {
    public static final String DEFAULT_PROCESS = "process";

    public static String encode(String srcStr) {
        if (TextUtils.isEmpty(srcStr)) {
            srcStr = DEFAULT_PROCESS;
        }
        // Stays empty only if UTF-8 encoding is unsupported.
        String base64Str = "";
        try {
            base64Str = new String(Base64.encode(srcStr.getBytes("UTF-8"), Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64Str;
    }
}
