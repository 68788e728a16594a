package com.baidu.kc.net;

import com.baidu.kc.net.converter.CommonConverterFactory;
import com.baidu.kc.net.httpdns.HttpDns;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Builds OkHttp clients and Retrofit instances
 */
public class HttpBuilder {
    // Default timeout period
    public static final int DEFAULT_TIMEOUT = 15;

    // Default read/write timeout period
    public static final int DEFAULT_READ_WRITE_TIMEOUT = 30;

    public HttpBuilder() {
    }

    /**
     * Create an OK client
     *
     * @param litePcUser flag, not read here
     * @param action Action
     * @param enableHttpDns Indicates whether HTTP DNS is enabled
     * @return OkHttpClient
     */
    public static OkHttpClient createOkClient(boolean litePcUser, BuildAction action, boolean enableHttpDns) {
        // Connect times out after 15 seconds; read and write each time out after 30 seconds.
        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_READ_WRITE_TIMEOUT, TimeUnit.SECONDS);
        // A null action means no customisation. The action can override the timeouts above, but it
        // runs before the HTTP DNS step, so an enabled HttpDns replaces any dns the action set.
        if (action != null) {
            action.call(okClientBuilder);
        }

        if (enableHttpDns) {
            okClientBuilder.dns(new HttpDns());
        }
        // litePcUser has no effect on the client built.
        return okClientBuilder.build();
    }

    /**
     * Create a retrofit
     *
     * @param baseUrl Url address
     * @param okHttpClient okHttpClient
     * @return retrofit
     */
    public static Retrofit createRetrofit(String baseUrl, OkHttpClient okHttpClient) {
        // This is the only converter factory registered. The call adapters let service methods
        // return RxJava 3 types, and the older API's RxJava 1 Observables, as well as Call.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(CommonConverterFactory.create())
                .build();
    }

    /**
     * Building behavior interface
     */
    public interface BuildAction {
        /**
         * Building behavior
         * @param builder builder
         */
        void call(OkHttpClient.Builder builder);
    }
}
