/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the environment the host
 * gives the cashier (its context, the pre-online and secure-channel switches, the signed-in
 * account) and the host's trade-token source.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account3.AccountManager;
import app.globals.AppGlobals;
import app.http2.ResultCallback;
import app.util.device.Md5Utils;

public class AppContextProvider {
    private static final AppContextProvider INSTANCE = new AppContextProvider();
    private static boolean preOnline;
    private static boolean supportDorrario;

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    /** The application's context, once the application has started. */
    public static Context getContext() {
        return AppGlobals.application;
    }

    /** The host's switches: requests to the pre-online environment, through the secure channel. */
    public static void setEnvironment(boolean preOnline, boolean supportDorrario) {
        AppContextProvider.preOnline = preOnline;
        AppContextProvider.supportDorrario = supportDorrario;
    }

    public static boolean isPreOnline() {
        return preOnline;
    }

    public static boolean isSupportDorrario() {
        return supportDorrario;
    }

    /** The signed-in account's uid, or "" when signed out. */
    public String getAccountId() {
        String uid = AccountManager.getInstance().getUid();
        return uid == null ? "" : uid;
    }

    /**
     * The host's tokens of the given types, as a map of type to token: one per type for the
     * signed-in account, none when signed out.
     */
    public void requestTokens(List<String> types, ResultCallback<Map<String, String>> callback) {
        Map<String, String> tokens = new HashMap<>();
        String bduss = AccountManager.getInstance().getBduss();
        if (!TextUtils.isEmpty(bduss)) {
            for (String type : types) {
                tokens.put(type, Md5Utils.md5Hex((type + bduss).getBytes(StandardCharsets.UTF_8), false));
            }
        }
        callback.onSuccess(tokens);
    }
}
