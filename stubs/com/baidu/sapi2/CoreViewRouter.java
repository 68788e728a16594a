/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * Keeps the login or register page that is open: its listener and the login it was opened with
 * (the last one stays for resuming), and ends it with a sign-in or a cancel.
 */
package com.baidu.sapi2;

import android.content.Context;
import android.content.Intent;

import com.baidu.sapi2.activity.LoginActivity;
import com.baidu.sapi2.dto.WebLoginDTO;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

public final class CoreViewRouter {
    private static final CoreViewRouter INSTANCE = new CoreViewRouter();

    private WebLoginDTO webLoginDTO;
    private WebAuthListener pending;

    private CoreViewRouter() {
    }

    public static CoreViewRouter getInstance() {
        return INSTANCE;
    }

    /** The login last opened, null before any. */
    public WebLoginDTO getWebLoginDTO() {
        return webLoginDTO;
    }

    /** Opens the login page (register: the register page) from the context, or the SDK's own when null. */
    synchronized void open(Context context, WebAuthListener listener, WebLoginDTO login, boolean register) {
        SapiConfiguration configuration = SapiAccountManager.getInstance().getConfignation();
        if (context == null && configuration == null) {
            listener.onFailure(new WebAuthResult(SapiResult.ERROR_NOT_INITIALIZED, "登录服务未初始化"));
            return;
        }
        Context from = context != null ? context : configuration.context;
        if (login != null) {
            webLoginDTO = login;
        }
        pending = listener;
        Intent intent = new Intent(from, LoginActivity.class).putExtra(LoginActivity.EXTRA_REGISTER, register);
        if (!(from instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /** The open page signs in as the named user. */
    public void signIn(String name) {
        SapiAccount account = SapiAccountManager.getInstance().signIn(name);
        WebAuthListener listener = take();
        if (listener != null) {
            listener.beforeSuccess(account);
            listener.onSuccess(new WebAuthResult(SapiResult.SUCCESS, "登录成功"));
        }
    }

    /** The open page was closed without signing in. */
    public void cancel() {
        WebAuthListener listener = take();
        if (listener != null) {
            listener.onFailure(new WebAuthResult(SapiResult.ERROR_USER_CANCELED, "用户取消登录"));
        }
    }

    private synchronized WebAuthListener take() {
        WebAuthListener listener = pending;
        pending = null;
        return listener;
    }
}
