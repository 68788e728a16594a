/*
 * Static network helpers for uploading logs: opening an HTTP connection with timeouts, plus a
 * proxy on some mobile access points; building URL query strings from parameter maps; connectivity
 * checks; quiet stream closing; MD5 hex digests; and clamping. The connectivity methods call
 * NLog.getContext(), so NLog must hold a context before they run.
 */
package app.log2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class NetUtil {
    public static final int CONNECT_TIMEOUT_MS = 40000;
    public static final int READ_TIMEOUT_MS = 60000;

    /**
     * Returns null when URL parsing or openConnection throws, because every exception is only
     * printed. Callers must check for null before use.
     */
    public static HttpURLConnection openConnection(String url) {
        final ConnectivityManager cm = (ConnectivityManager) NLog.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        Proxy proxy = null;
        if (cm != null) {
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Despite its name, this holds the Wi-Fi network's info, not the active network's.
            NetworkInfo activeInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // without usable wifi, carrier WAP access points need an explicit HTTP proxy
            if (activeInfo == null || !activeInfo.isAvailable()) {
                if (mobileInfo != null && mobileInfo.isAvailable()) {
                    if (mobileInfo.getExtraInfo() != null) {

                        // Lowercasing makes the access-point prefix match case-insensitive, so
                        // "CMWAP" still picks the first proxy.
                        String str = mobileInfo.getExtraInfo().toLowerCase();

                        if (str.startsWith("cmwap") || str.startsWith("uniwap") || str.startsWith("3gwap")) {
                            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
                        }

                        else if (str.startsWith("ctwap")) {
                            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));
                        }
                    }
                }
            }
        }

        HttpURLConnection connection = null;
        try {
            final URL u = new URL(url);
            connection = ((proxy == null)
                    ? (HttpURLConnection) u.openConnection()
                    : (HttpURLConnection) u.openConnection(proxy));

            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }

        return connection;
    }

    /**
     * Builds a query string from params; keys are renamed through match where present.
     */
    public static String buildQuery(Map<String, String> match, Map<String, String> params) {
        // Every pair is prefixed with '&', and the first one is stripped at the end. Keys are
        // written unencoded and values are URL-encoded as UTF-8. Example: match {a→x} with params
        // {a:"1 2", b:null} gives "x=1+2". Pair order follows HashMap iteration.
        StringBuilder sb = new StringBuilder();

        for (String k : params.keySet()) {
            String key = null;
            try {
                // A key that match maps to null is dropped, because containsKey is true and get
                // returns null.
                key = match.containsKey(k) ? match.get(k) : k;
                if (key == null) continue;

                String value = params.get(k);
                if (value == null) continue;
                sb.append(String.format("&%s=%s", key, URLEncoder.encode(value, "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (sb.length() > 0) sb.deleteCharAt(0);
        return sb.toString();
    }

    public static String buildUrl(String origin, Map<String, String> match,
                                  Map<String, String> params) {
        return new StringBuilder()
                .append(origin)
                .append(origin.contains("?") ? "&" : "?")
                .append(buildQuery(match, params)).toString();
    }

    public static boolean isNetworkConnected() {
        final ConnectivityManager cm = (ConnectivityManager) NLog.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        NetworkInfo activeInfo = cm.getActiveNetworkInfo();
        return (activeInfo != null && activeInfo.isConnected());
    }

    public static boolean isWifiConnected() {
        final ConnectivityManager cm = (ConnectivityManager) NLog.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (wifiInfo != null && wifiInfo.isConnected());

    }

    /**
     * Null entries are skipped. An IOException from one stream is printed and does not stop the
     * closing of later ones.
     */
    public static void closeQuietly(Closeable... streams) {
        for (final Closeable stream : streams) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Map<String, String> buildParams(Object... params) {
        Map<String, String> map = new HashMap<String, String>();
        // Arguments are read as key, value pairs. A trailing odd argument is ignored, a null key
        // skips its pair, and a null value is stored as null. Example: buildParams("a", 1, "b")
        // yields {a="1"}.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i] != null) {
                map.put(params[i].toString(),
                        params[i + 1] == null ? null : params[i + 1].toString());
            }
        }

        return map;
    }

    public static String md5(String str) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding. Any failure returns null.
            digest.update(str.getBytes());
            byte[] messageDigest = digest.digest();
            //Create Hex String
            StringBuilder hexString = new StringBuilder();
            // adding 0x100 keeps a leading zero so every byte yields two hex digits
            for (byte aMessageDigest : messageDigest) {
                // Because & binds tighter than |, byte -1 gives 0x1FF, then "1ff", then "ff"; byte
                // 5 gives 0x105 and "05".
                hexString.append(Integer.toHexString(0xFF & aMessageDigest | 0x100).substring(1));
            }
            result = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Min is checked first, so if min exceeds max, values below min return min and all others
     * return max.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    public static double clamp(double value, double min, double max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
