package app.http;

/**
 * 网络会话：保存请求使用的 User-Agent
 */
public class Session {
    private volatile String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
