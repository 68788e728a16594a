package net.testing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;
import app.globals.AppGlobals;
import okhttp3.Interceptor;
import okhttp3.Response;
import server.StandInServer;

/**
 * The stand-in server, one for the test run (the app reads its base URL once); the app's base URL
 * setting points at it, and the app's HTTP client logs each request it sends.
 */
public final class NetServer {
    private static StandInServer server;
    /** "METHOD /path" of every request the app's HttpManager sent, in order */
    private static final List<String> LOG = new ArrayList<>();

    private NetServer() {
    }

    public static synchronized String baseUrl() {
        if (server == null) {
            server = StandInServer.start();
            app.http.HttpManager.addNetworkInterceptor(RequestLog.class);
        }
        AppGlobals.sessionToken = server.baseUrl();
        ApiConfig.baseUrl = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        return ApiConfig.baseUrl;
    }

    /** How many times the app sent this request. */
    public static int count(String request) {
        synchronized (LOG) {
            int n = 0;
            for (String line : LOG) {
                n += line.equals(request) ? 1 : 0;
            }
            return n;
        }
    }

    public static class RequestLog implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            synchronized (LOG) {
                LOG.add(chain.request().method() + " " + chain.request().url().encodedPath());
            }
            return chain.proceed(chain.request());
        }
    }
}
