/*
 * Decodes Base64 text into a string.
 */
package app.pay.session;

import android.text.TextUtils;
import android.util.Base64;

public class Base64Utils {


    /**
     * Base64解密
     *
     * @param content Base64密文
     * @return Base64明文
     */
    public static String decodeBase64(String content) {
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // Null or empty input becomes an empty string, and malformed input throws
        // IllegalArgumentException.
        return new String(Base64.decode(content, Base64.DEFAULT));
    }

}
