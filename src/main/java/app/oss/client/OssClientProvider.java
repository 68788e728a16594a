package app.oss.client;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import app.config.ApiConfig;
import app.context.AppContextHolder;
import app.net.request.RequestBuilder;
import app.session.HostConfig;
import net.garvevia.CookieStore;

/**
 * 网络层使用的宿主客户端：服务地址、客户端标识、Cookie 存储、Dorrario 宿主配置与日志
 */
public final class OssClientProvider {
    private static volatile Client client = new Client();

    private OssClientProvider() {
    }

    public static Client getClient() {
        return client;
    }

    public static void setClient(Client newClient) {
        if (newClient != null) {
            client = newClient;
        }
    }

    public static class Client {
        public static final String TAG = "OssClient";

        /** 每个请求构造完成前的回调：记录请求地址 */
        public void onBuild(String url, RequestBuilder builder) {
            Log.d(TAG, "request " + url);
        }

        public void log(String tag, String msg, Throwable throwable) {
            Log.w(tag, msg, throwable);
        }

        public CookieStore getCookieStore() {
            return CookieStore.DEFAULT;
        }

        public String getClientId() {
            Context context = AppContextHolder.getAppContext();
            String id = context == null ? null
                    : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        }

        public String getBaseUrl() {
            return ApiConfig.baseUrl;
        }

        /** Dorrario 会话使用的宿主配置，宿主名为应用包名 */
        public HostConfig createHostConfig() {
            Context context = AppContextHolder.getAppContext();
            if (context == null) {
                return null;
            }
            HostConfig config = new HostConfig();
            config.hostName = context.getPackageName();
            return config;
        }
    }
}
