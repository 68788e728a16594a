/*
 * Parses and checks URL strings using plain string splitting, Android Uri parsing and regular
 * expressions. fetchParam calls fetchParamMap, which calls truncateUrlPage to trim and lowercase
 * the URL and take the text after the first '?'; it then splits that text on '&' and '='. Both URL
 * checks use isInternalUrl as a shortcut before matching. checkStrIsUrlWithVerticalLine caches its
 * compiled pattern in a static field on first use, and replaceChiSym stores its latest matcher in
 * another static field, so that state is shared by every caller.
 */
package com.baidu.browser.core.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * URL工具类
 */
public final class BdUrlUtils {
    // 不含汉字的字符串的正则表达式
    public static String sReplaceChiSymRegex = "^[^\u4e00-\u9fa5]+$";
    // 缓存的URL匹配格式，首次使用时编译
    public static Pattern sUrlCheckPattern;
    /* 匹配不含汉字的字符串 */
    public static Pattern sReplaceChiSymPattern = Pattern.compile(sReplaceChiSymRegex);
    /**
     * Set on every replaceChiSym call to the matcher for that call's input; nothing in this class
     * reads it back.
     */
    public static Matcher sReplaceChiSymMatcher;

    private BdUrlUtils(){}

    /**
     * 从url中提取参数
     *
     * @param url
     * @param paramName
     * @return 成功返回 value字符串，失败返回 null
     */
    public static String fetchParam(String url, String paramName) {
        String result = null;
        // fetchParamMap never returns null, so the null check here only guards paramName. Stored
        // keys are lowercased, so fetchParam("a?Id=5", "Id") returns null because the key is "id".
        Map<String, String> params = fetchParamMap(url);
        if (params != null && paramName != null &&  params.containsKey(paramName)) {
            result = (String) params.get(paramName);
        }
        return result;
    }

    public static String fetchPage(String url) {
        url = url.trim().toLowerCase();
        // split drops trailing empty strings, so "a.com?" yields one piece and null, while
        // "A.com?x=1" yields "a.com".
        String[] why = url.split("[?]");
        if (url.length() > 0 && why.length > 1) {
            if (why[0] != null) {
                return why[0];
            }
        }
        return null;
    }

    public static String truncateUrlPage(String url) {
        url = url.trim().toLowerCase();
        // With "a?b=1?c" the split has three parts and only "b=1" is returned, so text after a
        // second '?' is lost.
        String[] why = url.split("[?]");
        if (url.length() > 1 && why.length > 1) {
            if (why[1] != null) {
                return why[1];
            }
        }
        return null;
    }

    public static Map<String, String> fetchParamMap(String url) {
        Map<String, String> mRequestParams = new HashMap<String, String>();
        mRequestParams.clear();

        String uri = truncateUrlPage(url);
        if (uri == null) {
            return mRequestParams;
        }

        String[] params = uri.split("[&]");
        for (String param : params) {
            // Pairs with no '=' or an empty value are skipped. For "x=1=2" only "1" is kept, and a
            // repeated key keeps its last value.
            String[] items = param.split("[=]");
            if (items.length > 1) {
                mRequestParams.put(items[0], items[1]);
            }
        }
        return mRequestParams;
    }

    /**
     * 取得 Host
     *
     * @param url
     * @return
     */
    public static String getUrlHost(String url) {
        Pattern p = null;
        Matcher m = null;
        String host = null;

        try {
            p = Pattern
                    .compile("[^//]*?\\.(com.hk|com.cn|com|cn|net|org|gov|biz|info|cc|tv|fm|mobi)");
            m = p.matcher(url);
            while (m.find()) {
                if (m.group().equals("")) {
                    continue;
                }
                host = m.group();
                break;
            }
        } catch (Exception e) {
            // Exceptions, such as the NullPointerException from matching a null url, are printed
            // and the method returns null.
            e.printStackTrace();
        }
        return host;
    }

    /**
     * 判断字符串是否是一个url
     *
     * @param url
     * @return
     */
    public static boolean checkStrIsUrl(String url) {
        if (url == null) {
            return false;
        }

        if (isInternalUrl(url)) {
            return true;
        }

        String strRegex = "(^((https|http|ftp|rtsp|mms|flyflow|sms)://)?(([0-9a-z_!~*'().&=+$%-]+: )?[0-9a-z_!~*'().&=+$%-]+@)?"
                + "(([0-9]{1,3}\\.){3}[0-9]{1,3}|([0-9a-z_!~*'()-]+\\.)*([0-9a-z][0-9a-z-]{0,61})?[0-9a-z]\\.[a-z]{2,6})"
                + "(:[0-9]{1,4})?((/?)|(/[0-9a-z\u4e00-\u9fa5_!~*'().;?:@&=+$,%#-/\\|]+)+/?)$)|(^file://*)";
        Pattern pattern = Pattern.compile(strRegex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(url.trim());
        boolean isMatched = matcher.find();

        return isMatched;
    }

    /**
     * <p>
     * 检查一个字符串是不是内部uri地址
     */
    public static boolean isInternalUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String scheme = uri.getScheme();
                String authority = uri.getAuthority();
                if (scheme != null && scheme.equals("flyflow")) {
                    // Only this scheme combined with this exact authority counts as internal;
                    // every other string falls through to false.
                    if (authority != null && authority.equals("com.baidu.browser.apps")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断字符串是否是一个url
     * 与checkStrIsUrl()相比，还支持中文域名、校验IP段范围，并允许路径中包含[ ]等符号
     *
     * @param url
     * @return
     */
    public static boolean checkStrIsUrlWithVerticalLine(String url) {
        // url 为空不用判断
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // 判断url是不是内部地址 直接返回
        if (isInternalUrl(url)) {
            return true;
        }
        // IP octets are limited to 0–255 and ports to five digits, and labels may contain Chinese
        // characters. The last label is either 2–6 ASCII characters or one of the names from
        // getChineseDomainRegular. A bare "://a.com" also matches.
        String strRegex = "(^((https|http|ftp|rtsp|mms|flyflow)?://)?(([0-9a-z_!~*'().&=+$%-]+: )?[0-9a-z_!~*'().&=+$%-]+@)?"
                + "(((25[0-5]|2[0-4][0-9]|((1[0-9]{2})|([1-9]?[0-9])))\\.){3}(25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))(:[0-9]{1,5})?" //IP形式的URL
                + "|([0-9a-z_!~*'()-]+\\.)*((([0-9a-z][0-9a-z-]{0,61})?[0-9a-z]\\.)|([0-9a-z]?[\u4e00-\u9fa5]+[0-9a-z]?\\.))" //域名- www.
                + "([0-9a-z][0-9a-z-]{1,5}|" + getChineseDomainRegular() + "))(:[0-9]{1,5})?"
                + "((/?)|(/[0-9a-z\u4e00-\u9fa5_\\|!~*'().;?:@&=+$,%#-/\\[\\]]+)+/?)$)|(^file://*)";
        // The pattern text never changes, so compiling it once is enough, though the string is
        // still rebuilt on every call.
        if (sUrlCheckPattern == null) {
            sUrlCheckPattern = Pattern.compile(strRegex, Pattern.CASE_INSENSITIVE);
        }
        Matcher m = sUrlCheckPattern.matcher(url.trim());
        return m.find();
    }

    /**
     * 判断是不是https地址
     *
     * @param url
     * @return
     */
    public static boolean isHttpsUrl(String url) {
        // The length check guarantees that substring(0, 8) exists, so "https:/" (7 chars) returns
        // false without throwing.
        return url != null && url.length() > 7 && (url.substring(0, 8)).equalsIgnoreCase("https://");
    }

    public static String filterSpace(String url) {
        if (url == null) {
            return url;
        } else {
            // 去掉末尾的一个空格
            if (url.endsWith(" ") && url.length() > 1 ) {
                url = url.substring(0, url.length() - 1);
            }
            return url.replaceAll(" ", "%20");
        }
    }

    /**
     * 若字符串不含汉字，将其中的中文逗号、句号替换为"."
     *
     * @param url
     * @return
     */
    public static String replaceChiSym(String url) {
        // 检查整个字符串是否不含汉字
        Matcher matcher = sReplaceChiSymPattern.matcher(url);
        sReplaceChiSymMatcher = matcher;
        // 将中文逗号、句号替换为.
        if (matcher.find()) {
            // The pattern is anchored at both ends, so find succeeds only when the whole input has
            // no Chinese characters; group() is then the entire string. Any other input is
            // returned unchanged.
            url = matcher.group().replaceAll("[\uff0c\u3002]", ".");
        }
        return url;
    }

    /**
     * 取得url中cate参数的值
     *
     * @param url input url.
     * @return cate参数的值，不存在时返回 null
     */
    public static String getCateValue(String url) {
        String cate = null;

        if (!TextUtils.isEmpty(url)) {
            // Lowercasing first makes both the key and the value case-insensitive:
            // "a.com?CATE=News" gives "news".
            url = url.toLowerCase();
            Uri uri = Uri.parse(url);
            cate = uri.getQueryParameter("cate");
        }

        return cate;
    }

    /**
     * 判断url是否有协议头
     *
     * @param url
     * @return true，若url包含协议头; false, 若url不包含协议头
     */
    public static boolean isUrlHadProtocolHead(String url) {
        // The prefix test is case-sensitive, "file" needs three slashes, and a null url throws
        // NullPointerException.
        return url.startsWith("flyflow://")
                || url.startsWith("http://")
                || url.startsWith("https://")
                || url.startsWith("ftp://")
                || url.startsWith("rtsp://")
                || url.startsWith("mms://")
                || url.startsWith("file:///");
    }

    public static String removeUrlParam(String url, String paramName) {
        try {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramName)) {
                return url;
            }

            if (!url.contains(paramName + "=")) {
                return url;
            }

            int p = url.indexOf(paramName + "=");
            // Matches not preceded by '?' or '&' are skipped, so "xid=" is not taken for "id=". A
            // match at index 0 also stops the loop and is treated as not found.
            while (p > 0 && url.charAt(p - 1) != '?' && url.charAt(p - 1) != '&') {
                p = url.indexOf(paramName + "=", p + 1);
            }
            if (p <= 0) {
                return url;
            }

            // For removeUrlParam("a?id=1&b=2", "id"): p=2 and next=6, so the result is "a?" +
            // "b=2" = "a?b=2".
            int next = url.indexOf("&", p + paramName.length());
            if (next <= 0) {
                // When the parameter is the last one, the separator before it is removed too, so
                // "a?b=2&id=1" gives "a?b=2".
                return url.substring(0, p - 1);
            }

            url = url.substring(0, p) + url.substring(next + 1);
            return url;
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * 获得中文域名正则表达式，其中的中文以正则的Unicode转义形式给出
     */
    public static String getChineseDomainRegular() {
        return "((\\u4E16\\u754C)|(\\u96C6\\u56E2)|(\\u4E2D\\u56FD)|(\\u7F51\\u5740)|(\\u5728\\u7EBF)|(\\u4E2D\\u6587\\u7F51)|(\\u79FB\\u52A8)|(\\u516C\\u53F8)|(\\u624B\\u673A)|(\\u7F51\\u7EDC))";
    }

}
