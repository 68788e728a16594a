package app.http;

import java.util.HashSet;
import java.util.Set;

import app.http.stat.MetricsReporter;
import net.garvevia.CookieStore;
import okhttp3.EventListener;

/**
 * HttpManager 的网络设置，由 {@link SettingsProvider} 提供
 */
public class NetworkConfig {
    public boolean debug;
    public int timeout;
    public MetricsReporter reporter;
    public EventListener eventListener;
    public CookieStore cookieStore = CookieStore.DEFAULT;
    public final Set<String> proxyAuthHosts = new HashSet<>();
    private final RetryPolicy retryPolicy = new RetryPolicy();
    private final Session session = new Session();

    /** 新的 HttpManager 创建时调用：网络状态重新视为可用 */
    public void reset() {
        retryPolicy.setFallback(true);
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public Session getSession() {
        return session;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isReady() {
        return true;
    }

    public MetricsReporter getReporter() {
        return reporter;
    }

    public int getTimeout() {
        return timeout;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public CookieStore getInterceptor(boolean useDefaultHosts, boolean mainProcess) {
        return cookieStore;
    }

    public NetworkConfig getHttpConfig() {
        return this;
    }

    /** 代理认证只发给列出的主机 */
    public boolean isAllowed(String host) {
        return proxyAuthHosts.contains(host);
    }
}
