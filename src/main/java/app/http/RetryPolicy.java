package app.http;

/**
 * 网络可用状态：HttpManager.isNetworkAvailable 读取，setNetworkEnabled 写入
 */
public class RetryPolicy {
    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setFallback(boolean enabled) {
        this.enabled = enabled;
    }
}
