package app.platform.swan.business;

import android.text.TextUtils;

import app.config.ApiConfig;

/**
 * Where the mini-app's private-account business requests go: the price server under the host's
 * server address (ApiConfig.baseUrl).
 */
public final class PrivateAccountConfig {

    private PrivateAccountConfig() {
    }

    /** The optimal-price service, "" while the host has no server address. */
    public static String getServerUrl() {
        String base = ApiConfig.baseUrl;
        return TextUtils.isEmpty(base) ? "" : base + "/ma/pay/optimalprice";
    }
}
