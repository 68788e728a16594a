package swan.pms.http;

import net.garvevia.CookieStore;

/**
 * 交给宿主网络的一次 PMS 查询：地址、请求体与请求设置
 */
public class PackageQuery {
    public String url;
    public String body;
    public String mediaType;
    public int maxRetries;
    public int timeout;
    public String appKey;
    public CookieStore serverConfig;

    public void setBody(String body, String mediaType) {
        this.body = body;
        this.mediaType = mediaType;
    }
}
