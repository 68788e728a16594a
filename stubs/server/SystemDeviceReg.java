/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /api/system/devicereg, the
 * anti-spam device registration. The app sends signA, its challenge, signature digest, device id
 * (cuid) and extra string joined by "##" and DES-encrypted under its first key; the answer signB
 * carries the challenge, a fresh 10-character secret and the extra string, encrypted under the
 * challenge's first five characters and the second key. The secret is kept per cuid: the app signs
 * later requests with it (see AntiSpam.verify). Both byte strings travel as four hex chars a byte.
 */
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SystemDeviceReg implements Endpoint {
    static final String KEY1 = "YOUR_KEY1";
    static final String KEY2 = "YOUR_KEY2";
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public String path() {
        return "/api/system/devicereg";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String signA = request.param("data", "");
        String plain;
        try {
            plain = new String(des(Cipher.DECRYPT_MODE, KEY1, fromHex(signA)), StandardCharsets.ISO_8859_1);
        } catch (Exception e) {
            throw new ApiError(ApiError.PARAM_ERR, "bad signA");
        }
        plain = plain.substring(0, plain.length() - plain.charAt(plain.length() - 1));
        String[] parts = plain.split("##", 4);
        if (parts.length != 4 || parts[0].length() != 10) {
            throw new ApiError(ApiError.PARAM_ERR, "bad signA");
        }
        StringBuilder secret = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            secret.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        data.object("antispam").addProperty(parts[2], secret.toString());
        String answer = parts[0] + "##" + secret + "##" + parts[3];
        JsonObject result = new JsonObject();
        try {
            result.addProperty("data", toHex(des(Cipher.ENCRYPT_MODE, parts[0].substring(0, 5) + KEY2,
                    pad(answer.getBytes(StandardCharsets.ISO_8859_1)))));
        } catch (Exception e) {
            throw new ApiError(ApiError.INTERNAL_ERROR, String.valueOf(e));
        }
        result.addProperty("expire", 86400);
        return result;
    }

    private static byte[] des(int mode, String key, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        byte[] keyBytes = new byte[8];
        byte[] given = key.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(given, 0, keyBytes, 0, Math.min(8, given.length));
        cipher.init(mode, new SecretKeySpec(keyBytes, "DES"));
        return cipher.doFinal(input);
    }

    /** Pads to whole blocks, always adding one; the last byte says how many were added. */
    private static byte[] pad(byte[] input) {
        byte[] out = new byte[(input.length / 8 + 1) * 8];
        System.arraycopy(input, 0, out, 0, input.length);
        out[out.length - 1] = (byte) (out.length - input.length);
        return out;
    }

    /** Each byte as four chars: '0' and the high nibble, '0' and the low one. */
    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append('0').append(Character.forDigit((b >> 4) & 15, 16))
                    .append('0').append(Character.forDigit(b & 15, 16));
        }
        return hex.toString();
    }

    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 4];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((Character.digit(hex.charAt(i * 4 + 1), 16) << 4)
                    | Character.digit(hex.charAt(i * 4 + 3), 16));
        }
        return bytes;
    }
}
