/*
 * Contract that supplies context, app identity, cookie store, interceptors, timeout and retry
 * settings to the network layer.
 */
package app.network.api;

import android.content.Context;

import net.garvevia.CookieStore;
import app.net.request.RequestBuilder;

import java.util.List;

import okhttp3.Interceptor;

public interface NetworkDelegate {
    boolean isEnabled();

    Context getContext();

    String getAppId();

    boolean isDebug();

    int getVersionCode();

    CookieStore getHttpClient();

    List<Interceptor> getInterceptors();

    int getTimeout();

    int getRetryCount();

    /**
     * Each wrapper builder calls this from build() with its URL and itself, before the request is
     * built.
     */
    void registerCallback(String url, RequestBuilder req);
}
