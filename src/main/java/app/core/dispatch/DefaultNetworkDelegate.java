package app.core.dispatch;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.context.AppContextHolder;
import app.net.request.RequestBuilder;
import app.network.api.NetworkDelegate;
import net.garvevia.CookieStore;
import okhttp3.Interceptor;

/**
 * 宿主网络的默认设置：应用的包名作为 appId，WebView 的 cookie，不加拦截器
 */
public class DefaultNetworkDelegate implements NetworkDelegate {
    private static final DefaultNetworkDelegate INSTANCE = new DefaultNetworkDelegate();

    public static DefaultNetworkDelegate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Context getContext() {
        return AppContextHolder.getAppContext();
    }

    @Override
    public String getAppId() {
        return getContext().getPackageName();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public CookieStore getHttpClient() {
        return CookieStore.DEFAULT;
    }

    @Override
    public List<Interceptor> getInterceptors() {
        return Collections.emptyList();
    }

    @Override
    public int getTimeout() {
        return 0;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public void registerCallback(String url, RequestBuilder req) {
    }
}
