package app.config;

import app.globals.AppGlobals;

/**
 * 服务端地址设置：网络层的请求地址都由 baseUrl 拼出，取自应用的 API 地址设置 AppGlobals.sessionToken
 */
public class ApiConfig {
    /** 服务根地址，结尾不带 "/" */
    public static volatile String baseUrl = AppGlobals.sessionToken.replaceAll("/+$", "");
}
