package swan.core.cookieparse;

import android.text.TextUtils;

import com.baidu.webkit.net.WebAddress;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads Set-Cookie strings into cookie items, the way the web kernel's cookie store takes them.
 */
public final class CookieParser {
    private static final String EXPIRES_FORMAT = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";

    private CookieParser() {
    }

    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /** Returns the address's host and path, or null when it has no host. */
    public static String[] splitDomainPath(WebAddress address) {
        if (address == null || TextUtils.isEmpty(address.getHost())) {
            return null;
        }
        return new String[]{address.getHost(), address.getPath()};
    }

    /**
     * Parses one or more cookies ("name=value; attr=..."; several cookies are separated by commas
     * outside an expires date). Cookies without an own domain take host, without a path take path.
     */
    public static ArrayList<CacheItem> parseSetCookie(String host, String path, String cookieString) {
        ArrayList<CacheItem> items = new ArrayList<>();
        CacheItem item = null;
        for (String cookie : splitCookies(cookieString)) {
            item = null;
            for (String part : cookie.split(";")) {
                String piece = part.trim();
                if (piece.isEmpty()) {
                    continue;
                }
                int eq = piece.indexOf('=');
                String key = (eq < 0 ? piece : piece.substring(0, eq)).trim();
                String value = eq < 0 ? "" : piece.substring(eq + 1).trim();
                String attr = key.toLowerCase(Locale.ROOT);
                if (item != null && attr.equals("domain")) {
                    item.domain = value.startsWith(".") ? value : "." + value;
                } else if (item != null && attr.equals("path")) {
                    item.path = value;
                } else if (item != null && attr.equals("expires")) {
                    item.expires = parseExpires(value);
                } else if (item != null && attr.equals("secure")) {
                    item.secure = true;
                } else if (item != null && attr.equals("max-age")) {
                    item.expires = System.currentTimeMillis() + Long.parseLong(value) * 1000L;
                } else if (item != null && (attr.equals("httponly") || attr.equals("samesite"))) {
                    // flags the store does not keep
                } else {
                    item = new CacheItem();
                    item.name = key;
                    item.value = value;
                    item.domain = host;
                    item.path = path;
                    items.add(item);
                }
            }
        }
        return items;
    }

    private static ArrayList<String> splitCookies(String cookieString) {
        ArrayList<String> cookies = new ArrayList<>();
        int start = 0;
        int seg = 0;
        for (int i = 0; i < cookieString.length(); i++) {
            char c = cookieString.charAt(i);
            if (c == ';') {
                seg = i + 1;
            } else if (c == ',') {
                String before = cookieString.substring(seg, i);
                if (before.trim().toLowerCase(Locale.ROOT).startsWith("expires=") && before.indexOf(',') < 0) {
                    continue;
                }
                cookies.add(cookieString.substring(start, i));
                start = i + 1;
                seg = i + 1;
            }
        }
        cookies.add(cookieString.substring(start));
        return cookies;
    }

    private static long parseExpires(String value) {
        SimpleDateFormat format = new SimpleDateFormat(EXPIRES_FORMAT, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
