/*
 * Runs an OkHttp Request on a given client and reports through an OkHttp Callback; getHttpClient
 * supplies a client to pass back.
 */
package app.bridge.contract;

import app.http.ConfigManager;

import okhttp3.Callback;
import okhttp3.Request;

/**
 * http 请求
 */
public interface NetworkBridge {

    void execute(ConfigManager client, Request request, Callback callback);

    ConfigManager getHttpClient();

}
