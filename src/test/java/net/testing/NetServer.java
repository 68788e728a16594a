package net.testing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.baidu.kc.statistics.KlogInitializer;

import app.config.ApiConfig;
import app.globals.AppGlobals;
import okhttp3.Interceptor;
import okhttp3.Response;
import server.StandInServer;

/**
 * The stand-in server, one for the test run (the app reads its base URL once); the app's server
 * settings point at it (base URL, anti-spam host, klog's rule and upload addresses), and the app's
 * HTTP client logs each request it sends.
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
        AppGlobals.deviceId = server.baseUrl();
        KlogInitializer.OPERATE_RULE_URL = server.baseUrl() + "api/config/eureka";
        KlogInitializer.OPERATE_UPLOAD_URL = server.baseUrl() + "klog/eureka";
        ApiConfig.baseUrl = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        return ApiConfig.baseUrl;
    }

    /** The server's data, as the app's requests left it. */
    public static server.Data data() {
        baseUrl();
        return server.data();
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
