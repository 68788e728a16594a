/*
 * Static helpers for the sync code. They check the current host id and cookie names against the
 * CookieConstants sets, find a named segment in a semicolon-separated cookie header, and build an
 * Expires string. The host checks call SwanServiceLocator.getCurrent() each time.
 */
package cookie.util;

import android.text.TextUtils;

import app.game.factory.SwanServiceLocator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CookieUtils {
    public static boolean isSessionCookie(String name) {
        return CookieConstants.COOKIE_NAMES.contains(name);
    }

    public static boolean shouldSyncCookie(String cookies, String name) {
        // True for an empty header or for one without the name; for example, "a=1; b=2" with the
        // name "c" gives true.
        return TextUtils.isEmpty(cookies) || (!TextUtils.isEmpty(cookies) && TextUtils.isEmpty(findCookieValue(cookies, name)));
    }

    public static boolean isWiseBrowser() {
        return CookieConstants.WISE_BROWSERS.contains(SwanServiceLocator.getCurrent().getId());
    }

    public static String findCookieValue(String cookies, String name) {
        if (!TextUtils.isEmpty(cookies) && !TextUtils.isEmpty(name)) {
            for (String segment : cookies.split(";")) {
                // Trimming applies only to the test, so the returned segment keeps its leading
                // space: "a=1; BDUSS=x" with "BDUSS" returns " BDUSS=x". The match is
                // case-sensitive.
                if (segment != null && segment.trim().startsWith(name + "=")) {
                    return segment;
                }
            }
        }
        return "";
    }

    public static boolean isSyncSupported() {
        return CookieConstants.SYNC_BROWSERS.contains(SwanServiceLocator.getCurrent().getId());
    }

    public static String getCookieExpires() {
        SimpleDateFormat format = new SimpleDateFormat(CookieConstants.COOKIE_DATE_FORMAT, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The expiry is now plus 31449600000 ms (364 days), formatted in GMT.
        return format.format(new Date(System.currentTimeMillis() + 31449600000L));
    }

    /**
     * True when the cookie string has a segment for the name, whatever its case ("bduss" finds
     * "BDUSS=x").
     */
    public static boolean hasCookie(String cookies, String name) {
        if (TextUtils.isEmpty(cookies) || TextUtils.isEmpty(name)) {
            return false;
        }
        for (String segment : cookies.split(";")) {
            if (segment.trim().toLowerCase(Locale.ENGLISH).startsWith(name.toLowerCase(Locale.ENGLISH) + "=")) {
                return true;
            }
        }
        return false;
    }
}
