package app.config;

/**
 * 服务端地址设置：网络层的请求地址都由 baseUrl 拼出，启动时指向本机的服务
 */
public class ApiConfig {
    /** 服务根地址，结尾不带 "/" */
    public static volatile String baseUrl = "http://localhost:8080";
}
