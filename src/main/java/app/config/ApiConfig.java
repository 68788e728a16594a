package app.config;

import app.globals.AppGlobals;

/**
 * 服务端地址设置：网络层的请求地址都由 baseUrl 拼出，取自应用的 API 地址设置 AppGlobals.sessionToken
 */
public class ApiConfig {
    /** 服务根地址，结尾不带 "/" */
    public static volatile String baseUrl = AppGlobals.sessionToken.replaceAll("/+$", "");

    /** 服务端路径对应的完整地址；已是完整地址（http/https）的原样返回 */
    public static String getBaseUrl(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return baseUrl + (path.startsWith("/") ? "" : "/") + path;
    }

    /** 小程序自己的请求地址：这里所有小程序共用一个服务端，以 appid 参数区分 */
    public static String getHost(String appId) {
        return baseUrl + "/?appid=" + android.net.Uri.encode(appId);
    }

    /** 带上应用的公共参数（设备 cuid、版本号 vc、版本名 vn）的地址，供宿主打开的网页使用 */
    public static String decorateUrl(String url) {
        java.util.Map<String, String> common = new java.util.LinkedHashMap<>();
        common.put("cuid", AppGlobals.userChannel);
        common.put("vc", String.valueOf(AppGlobals.versionCode));
        common.put("vn", AppGlobals.productName);
        return app.home.launch.UriUtils.appendParams(url, common);
    }
}
