package dorrario.util;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 为请求地址追加查询参数
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** 地址无法解析或没有参数时原样返回 */
    public static String build(String url, Map<String, String> queryParams) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || queryParams == null || queryParams.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
