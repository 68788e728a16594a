/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * Holds the session of this process: signed out until a login page of the stand-in signs a user
 * in, then that user until logout.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.GlobalCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class SapiAccountManager {
    private static final SapiAccountManager INSTANCE = new SapiAccountManager();
    private static volatile GlobalCallback globalCallback;

    private final SapiAccountService accountService = new SapiAccountService(this);
    private volatile SapiConfiguration configuration;
    private volatile SapiAccount session;

    private SapiAccountManager() {
    }

    public static SapiAccountManager getInstance() {
        return INSTANCE;
    }

    /** Told of every sign-in and sign-out. */
    public static void setGlobalCallback(GlobalCallback callback) {
        globalCallback = callback;
    }

    public void init(SapiConfiguration configuration) {
        this.configuration = configuration;
    }

    public SapiConfiguration getConfignation() {
        return configuration;
    }

    public boolean isLogin() {
        return session != null;
    }

    /** The signed-in session, null when signed out. */
    public SapiAccount getSession() {
        return session;
    }

    public SapiAccountService getAccountService() {
        return accountService;
    }

    public void logout() {
        if (session != null) {
            session = null;
            notifyStatusChange();
        }
    }

    /**
     * Signs in as the named user. The user id is a number taken from the name and the BDUSS is
     * "bduss-" and the name (URL-encoded, so that it stays a valid cookie value), so one name
     * always gives the same user.
     */
    SapiAccount signIn(String name) {
        SapiAccount account = new SapiAccount();
        account.uid = String.valueOf(name.hashCode() & 0x7fffffffL);
        account.username = name;
        account.displayname = name;
        try {
            account.bduss = "bduss-" + URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        session = account;
        notifyStatusChange();
        return account;
    }

    /** The session whose BDUSS is given, null when that is not the signed-in one. */
    SapiAccount sessionOf(String bduss) {
        SapiAccount current = session;
        return current != null && current.bduss.equals(bduss) ? current : null;
    }

    private static void notifyStatusChange() {
        GlobalCallback callback = globalCallback;
        if (callback != null) {
            callback.onLoginStatusChange();
        }
    }
}
