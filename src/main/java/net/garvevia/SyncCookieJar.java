/*
 * Connects OkHttp's cookie callbacks to a CookieStore. When a response arrives, saveFromResponse
 * turns each cookie into its string form, keeps those the store accepts, and passes them to
 * setCookies for the response URL. When a request goes out, loadForRequest asks getCookie2 for one
 * header-style string, and parseCookies splits it back into Cookie objects bound to the request
 * host. The static helpers scan and trim index ranges of that string. Every method and the
 * constructor first offer the call to the static $ic hook, and they return the hook's result
 * whenever it gives a non-null one.
 */
package net.garvevia;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class SyncCookieJar implements CookieJar {
    /**
     * When $ic is null, the plain method bodies run; when set, each call is offered to it first.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * May be null: saving then does nothing, and loading returns an empty list.
     */
    public CookieStore cookieStore;

    public SyncCookieJar(CookieStore store) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{store};
            // If the hook sets bit 1 of the context flag, it runs the constructor body itself, and
            // the cookieStore assignment below is skipped.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.cookieStore = store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048577, this, url, cookies) != null) {
            return;
        }
        if (cookieStore == null) {
            return;
        }

        // Cookie.toString() gives the Set-Cookie style form with attributes, such as name=value;
        // path=/. Empty strings and strings the store's shouldSaveCookie rejects are dropped.
        List<String> cookieStrings = new ArrayList<>();
        String urlStr = url.toString();
        for (Cookie cookie : cookies) {
            String cookieString = cookie.toString();
            if (!TextUtils.isEmpty(cookieString) && cookieStore.shouldSaveCookie(urlStr, cookieString)) {
                cookieStrings.add(cookieString);
            }
        }

        // This runs even when every cookie was filtered out, so the store can receive an empty
        // list.
        cookieStore.setCookies(url.toString(), cookieStrings);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Cookie> loadForRequest(HttpUrl url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048576, this, url);
            if (interceptResult != null) {
                return (List<Cookie>) interceptResult.objValue;
            }
        }
        // The result is never null. It is empty when the store is null, or when getCookie2 returns
        // null or an empty string.
        List<Cookie> result = new ArrayList<>();
        String cookieString = null;
        if (cookieStore != null) {
            cookieString = cookieStore.getCookie2(url.toString());
            if (!TextUtils.isEmpty(cookieString)) {
                result.addAll(parseCookies(url, cookieString));
            }
        }

        return result;
    }

    // Splits a "name=value; name2=value2" cookie string into cookies bound to the request host.
    @SuppressWarnings("unchecked")
    private List<Cookie> parseCookies(HttpUrl url, String cookieString) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLL(65541, this, url, cookieString);
            if (interceptResult != null) {
                return (List<Cookie>) interceptResult.objValue;
            }
        }
        List<Cookie> result = new ArrayList<>();
        String name, value;
        int pairEndIndex;
        int equalsIndex;
        int length = cookieString.length();
        // Each pass handles one segment up to the next ';' or the end, and pos then moves past
        // that ';'. Example: for a=1; b="x", the first pass has pairEndIndex 3 and yields a and 1,
        // then pos becomes 4. The second pass finds no ';', so pairEndIndex is the length; it
        // trims the name to b and strips the quotes to give x.
        for (int pos = 0; pos < length; pos = pairEndIndex + 1) {
            pairEndIndex = indexOfChar(cookieString, pos, length, ';');

            // The '=' search stops at pairEndIndex, so it never picks up an '=' from a later pair.
            // If there is none, equalsIndex equals pairEndIndex, the whole trimmed segment becomes
            // the name, and the value is empty.
            equalsIndex = indexOfChar(cookieString, pos, pairEndIndex, '=');
            name = trimmedSubstring(cookieString, pos, equalsIndex);

            if (equalsIndex < pairEndIndex) {
                value = trimmedSubstring(cookieString, equalsIndex + 1, pairEndIndex);
            } else {
                value = "";
            }

            // Strips one pair of surrounding double quotes. The length check of at least 2 stops a
            // lone quote character, which both starts and ends with a quote, from reaching
            // substring(1, 0), which would throw.
            value = value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")
                    ? value.substring(1, value.length() - 1)
                    : value;

            // After escaping, name and value hold only printable ASCII, because every other
            // character becomes a backslash-u sequence.
            name = escapeUnicode(name);
            value = escapeUnicode(value);

            // Segments with an empty name are skipped. The filter receives the cookie name as its
            // second argument, and every built cookie takes the request host as its domain.
            if (!TextUtils.isEmpty(name) && cookieStore.shouldLoadCookie(url.toString(), name)) {
                result.add(new Cookie.Builder().name(name).value(value).domain(url.host()).build());
            }
        }

        return result;
    }

    /**
     * Keeps characters from 0x20 to 0x7E and writes every other char as a backslash followed by u
     * and four lowercase hex digits. For example, a tab (0x09) becomes backslash u0009, and é
     * (0xE9) becomes backslash u00e9. A character outside the BMP gives two sequences, one per
     * surrogate. Null input gives an empty string.
     */
    private String escapeUnicode(String text) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65540, this, text);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        if (text == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        char c;
        for (int i = 0, length = text.length(); i < length; i++) {
            c = text.charAt(i);
            if (c > 0x1F && c < 0x7F) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }

        return sb.toString();
    }

    /**
     * Returns the index of the first char in [startIndex, limitIndex) that is not tab, newline,
     * form feed, carriage return or space. It returns limitIndex if all of them are.
     */
    public static int skipLeadingWhitespace(String string, int startIndex, int limitIndex) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLII(65537, null, string, startIndex, limitIndex);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        for (int i = startIndex; i < limitIndex; i++) {
            switch (string.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i;
            }
        }
        return limitIndex;
    }

    /**
     * Scans backwards and returns one past the last non-whitespace char in the range, or
     * startIndex if the range is all whitespace. For example, "ab  " over [0,4) gives 2.
     */
    public static int skipTrailingWhitespace(String string, int startIndex, int limitIndex) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLII(65542, null, string, startIndex, limitIndex);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        for (int i = limitIndex - 1; i >= startIndex; i--) {
            switch (string.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        return startIndex;
    }

    /**
     * Returns the first index in [pos, limit) whose char appears in charSequence, or limit if
     * there is none.
     */
    public static int indexOfAny(String input, int pos, int limit, String charSequence) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65539, null, new Object[]{input, pos, limit, charSequence});
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        for (int i = pos; i < limit; i++) {
            if (charSequence.indexOf(input.charAt(i)) != -1) {
                return i;
            }
        }
        return limit;
    }

    /**
     * Returns limit rather than -1 when c is absent, so callers can use the result directly as a
     * segment end.
     */
    public static int indexOfChar(String input, int pos, int limit, char c) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65538, null, new Object[]{input, pos, limit, c});
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        for (int i = pos; i < limit; i++) {
            if (input.charAt(i) == c) {
                return i;
            }
        }

        return limit;
    }

    /**
     * Trims from both ends of [startIndex, limitIndex). The trailing scan starts from the new
     * startIndex, so an all-whitespace range yields an empty string instead of a reversed range.
     * For example, " b " over [0,3) gives "b".
     */
    public static String trimmedSubstring(String string, int startIndex, int limitIndex) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLII(65543, null, string, startIndex, limitIndex);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        startIndex = skipLeadingWhitespace(string, startIndex, limitIndex);
        limitIndex = skipTrailingWhitespace(string, startIndex, limitIndex);
        return string.substring(startIndex, limitIndex);
    }
}
