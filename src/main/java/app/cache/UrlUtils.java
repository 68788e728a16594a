/*
 * Static helpers that test, take apart and rewrite URL strings. The query helpers build on one
 * another: getQueryString lower-cases the URL and takes the text after the first '?',
 * parseQueryParams splits that into a map, and getQueryParam looks one key up in it, so keys and
 * values always come back lower-cased. isUrlLoose and isValidUrl both accept flyflow app URLs
 * first and only then test a regular expression. isUrlLoose keeps its pattern in the shared
 * URL_PATTERN field, and normalizeDots overwrites the shared lastMatcher field on each call.
 */
package app.cache;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlUtils {

    public static String NON_CHINESE_REGEX = "^[^\u4e00-\u9fa5]+$";
    public static Pattern NON_CHINESE_PATTERN = Pattern.compile(NON_CHINESE_REGEX);
    /**
     * Replaced by each normalizeDots call with that call's matcher.
     */
    public static Matcher lastMatcher;
    /**
     * Stays null until the first isUrlLoose call with a non-flyflow URL compiles it. Later calls
     * reuse that pattern.
     */
    public static Pattern URL_PATTERN = null;

    public static String getQueryString(String url) {
        String lowerUrl = url.trim().toLowerCase();
        String[] parts = lowerUrl.split("[?]");
        return lowerUrl.length() > 1 && parts.length > 1 && parts[1] != null ? parts[1] : null;
    }

    /**
     * The whole URL is lower-cased before parsing, so both the "CATE" spelling and the returned
     * value come out lower-case. Empty or null input gives null.
     */
    public static String getCateParam(String url) {
        return !TextUtils.isEmpty(url) ? Uri.parse(url.toLowerCase()).getQueryParameter("cate") : null;
    }

    /**
     * Finds a key in the query string, and retrieve it's corresponding value.
     */
    public static String getQueryParam(String url, String key) {
        // Because parseQueryParams lower-cases everything, a key containing capitals is never
        // found. A null or absent key yields null.
        Map<String, String> params = parseQueryParams(url);
        String value = null;
        if (params != null) {
            if (key != null) {
                if (params.containsKey(key)) {
                    value = params.get(key);
                }
            }
        }
        return value;
    }

    /**
     * Drops at most one trailing space, and only when the string is longer than one character,
     * then turns every remaining space into %20. "a b " becomes "a%20b", while " " stays " " and
     * becomes "%20".
     */
    public static String encodeSpaces(String url) {
        if (url == null) {
            return null;
        }
        if (url.endsWith(" ") && url.length() > 1) {
            url = url.substring(0, (url.length() - 1));
        }

        return url.replaceAll(" ", "%20");
    }

    public static boolean isUrlLoose(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (isFlyflowAppUrl(url)) {
                return true;
            } else {
                // Compiled lazily on first use and shared by every later call.
                if (URL_PATTERN == null) {
                    // Accepts an optional scheme, optional user@, then either an IPv4 address with
                    // each octet 0-255 or dot-separated labels ending in a 2-6 character suffix or
                    // one of the getDomainKeywordRegex words, then an optional port of up to five
                    // digits and path. The second branch accepts anything starting with "file:/".
                    URL_PATTERN = Pattern
                            .compile("(^((https|http|ftp|rtsp|mms|flyflow)?://)?(([0-9a-z_!~*'().&=+$%-]+: )?[0-9a-z_!~*'().&=+$%-]+@)?"
                                    + "(((25[0-5]|2[0-4][0-9]|((1[0-9]{2})|([1-9]?[0-9])))\\.){3}"
                                    + "(25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))(:[0-9]{1,5})?"
                                    + "|([0-9a-z_!~*'()-]+\\.)*((([0-9a-z][0-9a-z-]{0,61})?[0-9a-z]\\.)"
                                    + "|([0-9a-z]?[\\u4e00-\\u9fa5]"
                                    + "+[0-9a-z]?\\.))([0-9a-z][0-9a-z-]{1,5}|" + getDomainKeywordRegex()
                                    + "))(:[0-9]{1,5})?((/?)"
                                    + "|(/[0-9a-z\\u4e00-\\u9fa5_\\|!~*'().;?:@&=+$,%#-/\\[\\]]+)+/?)$)"
                                    + "|(^file://*)", Pattern.CASE_INSENSITIVE);
                }
                // Matching uses the trimmed text, so surrounding spaces don't cause a rejection.
                url = url.trim();
                Matcher matcher2 = UrlUtils.URL_PATTERN.matcher(url);
                return matcher2.find();
            }
        }
        return false;
    }

    /**
     * 判断输入是否是有效的URL地址。
     *
     * @param input 待测输入
     */
    public static boolean isValidUrl(String input) {
        Pattern urlRegex;

        if (input == null) {
            return false;
        }

        if (isFlyflowAppUrl(input)) {
            return true;
        }

        urlRegex = Pattern.compile("(^((https|http|ftp|rtsp|mms|flyflow|sms)://)?"
                + "(([0-9a-z_!~*'().&=+$%-]+: )?[0-9a-z_!~*'().&=+$%-]+@)?"
                + "(([0-9]{1,3}\\.){3}[0-9]{1,3}|([0-9a-z_!~*'()-]+\\.)*"
                + "([0-9a-z][0-9a-z-]{0,61})?[0-9a-z]\\.[a-z]{2,6})(:[0-9]{1,4})?"
                + "((/?)|(/[0-9a-z\\u4e00-\\u9fa5_!~*'().;?:@&=+$,%#-/\\|]+)+/?)$)"
                + "|(^file://*)", Pattern.CASE_INSENSITIVE);

        Matcher match = urlRegex.matcher(input.trim());
        return match.find();
    }

    /**
     * 获取域名关键字正则
     *
     * @return 正则字符串
     */
    public static String getDomainKeywordRegex() {
        // An alternation of ten fixed words, used by isUrlLoose in place of a letter-and-digit
        // top-level suffix.
        return "((\\u4E16\\u754C)|(\\u96C6\\u56E2)|(\\u4E2D\\u56FD)|(\\u7F51\\u5740)|(\\u5728\\u7EBF)|(\\u4E2D\\u6587\\u7F51)|(\\u79FB\\u52A8)|(\\u516C\\u53F8)|(\\u624B\\u673A)|(\\u7F51\\u7EDC))";
    }

    /**
     * Returns the lower-cased part of a URL before the "?", or null if there is no query.
     */
    public static String stripQuery(String url) {
        // A null url throws here. Blank input gives null.
        if ((url = url.trim().toLowerCase()).length() <= 0) {
            return null;
        }
        // "h/p?a=1" gives "h/p". "h/p" and "h/p?" both split to one piece and give null.
        String[] paramStr = url.split("[?]");
        return (paramStr.length > 1 && paramStr[0] != null) ? paramStr[0] : null;
    }

    /**
     * Parses out query parameters. If the query was not present, an empty map
     * is returned. For query params that are present more than once, the last one will be used.
     */
    public static Map<String, String> parseQueryParams(String url) {
        // Always returns a map, never null, so callers can look keys up without a null check.
        Map<String, String> queryMap = new HashMap<String, String>();
        String query = getQueryString(url);
        if (query == null) {
            return queryMap;
        }

        String[] queryParams = query.split("[&]");

        for (String param : queryParams) {
            // "a=" splits to one piece and is dropped. "a=b=c" keeps only "b". Because put
            // replaces, a repeated key keeps its last value.
            String pairs[] = param.split("[=]");
            if (pairs.length > 1) {
                queryMap.put(pairs[0], pairs[1]);
            }
        }
        return queryMap;
    }

    /**
     * <p>
     * removeQueryParam.
     * </p>
     *
     * @param url  a {@link String} object.
     * @param name a {@link String} object.
     * @return a {@link String} object.
     */
    public static String removeQueryParam(String url, String name) {
        // Any exception is swallowed, and the url is then returned as it was before the failing
        // step.
        try {
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
                if (!url.contains(name + "=")) {
                    return url;
                }
                // The loop skips matches not preceded by '?' or '&'. For "h/p?xa=1&a=2" with name
                // "a", the hit inside "xa=" is skipped and the one after '&' is used.
                int begin = url.indexOf(name + "=");
                while (begin > 0 && url.charAt(begin - 1) != '?' && url.charAt(begin - 1) != '&') {
                    begin = url.indexOf(name + "=", begin + 1);
                }

                // A match at index 0, or none left after skipping, leaves the url unchanged.
                if (begin <= 0) {
                    return url;
                }

                // "p?a=1&b=2" finds '&' and removes "a=1&", giving "p?b=2". "p?b=2&a=1" finds
                // none, so the cut starts one character before the name and drops its '&', giving
                // "p?b=2".
                int end = url.indexOf("&", begin + name.length());
                if (end <= 0) {
                    // url参数只有a=xxx这一个, 结束位置是最后一个参数
                    url = url.substring(0, begin - 1);
                } else {
                    // 过滤特定参数
                    url = url.substring(0, begin) + url.substring(end + 1);
                }
            }
        } catch (Exception e) {

        }
        return url;
    }

    /**
     * 获取一个域名
     */
    public static String extractDomain(String url) {
        Matcher matcher;
        Pattern p;
        String domain = null;
        try {
            p = Pattern.compile("[^//]*?\\.(com.hk|com.cn|com|cn|net|org|gov|biz|info|cc|tv|fm|mobi)");
            matcher = p.matcher(url);
            while (matcher.find()) {
                String group = matcher.group();
                if (group.equals("")) {
                    continue;
                }
                domain = group;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return domain;
        }
        return domain;
    }

    public static boolean isHttpsUrl(String url) {
        if (url == null || url.length() <= 7) {
            return false;
        }
        return url.substring(0, 8).equalsIgnoreCase("https://");
    }

    public static boolean isFlyflowAppUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri urlUri = Uri.parse(url);
            if (urlUri != null) {
                String scheme = urlUri.getScheme();
                String host = urlUri.getAuthority();
                if (scheme != null && scheme.equals("flyflow")) {
                    if (host != null && host.equals("com.baidu.browser.apps")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * @return whether the url opens an app rather than a page: it has a scheme, and none of the
     *         web view's own (http, https, file, about, javascript, data)
     */
    public static boolean isAppScheme(String url) {
        String scheme = TextUtils.isEmpty(url) ? null : Uri.parse(url).getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "javascript":
            case "data":
                return false;
            default:
                return true;
        }
    }

    /**
     * @return whether the url opens an app market ("market://...")
     */
    public static boolean isMarketScheme(String url) {
        return !TextUtils.isEmpty(url) && "market".equalsIgnoreCase(Uri.parse(url).getScheme());
    }

    /**
     * 检查输入URL地址是否支持的类型 flyflow:// http:// https:// ftp:// rtsp:// mms:// file:///
     */
    public static boolean hasSupportedScheme(String url) {
        // check if the URL has a supported type
        return url.startsWith("flyflow://") ||
                url.startsWith("http://") ||
                url.startsWith("https://") ||
                url.startsWith("ftp://") ||
                url.startsWith("rtsp://") ||
                url.startsWith("mms://") ||
                url.startsWith("file:///");
    }

    /**
     * 若链接不含中文, 将其中的全角逗号和句号转换为半角点
     */
    public static String normalizeDots(String url) {
        Matcher matcher = NON_CHINESE_PATTERN.matcher(url);
        lastMatcher = matcher;
        String normalized;
        if (matcher.find()) {
            normalized = matcher.group();
            String[] keywords = { "，", "。" };
            int i = 0;
            for (; i < keywords.length; i++) {
                normalized = normalized.replaceAll(keywords[i], ".");
            }
            url = normalized;
        }
        return url;
    }
}
