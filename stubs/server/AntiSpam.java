/*
 * Part of the stand-in for the app's servers (see StandInServer): the check of the anti-spam
 * signature that the app adds to a request once its device is registered (SystemDeviceReg). The
 * form's "key=value" pairs, decoded and sorted by key, are joined and Base64-encoded; the sign is
 * the MD5 of "[secret]@" and that text. A request that fails is refused as ANTISPAM_ERROR, and the
 * app registers its device again.
 */
package server;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

final class AntiSpam {
    static final int ANTISPAM_ERROR = 10001;
    private AntiSpam() {
    }

    static void verify(Request request, Data data, TreeMap<String, String> form) throws ApiError {
        JsonElement secret = data.object("antispam").get(request.param("cuid", ""));
        String sign = request.param("sign", "");
        if (secret == null || !sign.equals(sign(secret.getAsString(), form))) {
            throw new ApiError(ANTISPAM_ERROR, "antispam验证错误");
        }
    }

    /** The form of a request: the values of the fields it names. */
    static TreeMap<String, String> form(Request request, String... names) {
        TreeMap<String, String> form = new TreeMap<>();
        for (String name : names) {
            String value = request.param(name);
            if (value != null) {
                form.put(name, value);
            }
        }
        return form;
    }

    private static String sign(String secret, TreeMap<String, String> form) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> pair : form.entrySet()) {
            joined.append(pair.getKey()).append('=').append(pair.getValue());
        }
        String content = Base64.getEncoder().encodeToString(joined.toString().getBytes(StandardCharsets.UTF_8));
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(("[" + secret + "]@" + content).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
