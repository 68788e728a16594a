package com.baidu.swan.apps.adaptation.interfaces;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.home.launch.callback.ResultCallback;
import swan.apps.account.AccountStatusListener;

/**
 * The host's account as the mini-app host asks it: whether a user is signed in, and the state
 * checks the phone and login APIs wait on.
 */
public interface ISwanAppAccount {

    /**
     * @return whether a user is signed in to the host
     */
    boolean e(Context context);

    /**
     * Tells the callback the account's state: onResult(true) when it holds what the mini-app asks for.
     */
    void checkAccountState(StateCallback callback);

    /**
     * Runs the host's step for an account that is not ready, then tells the callback it ended.
     */
    void a(FinishCallback finishCallback);

    /**
     * Opens the host's sign-in; the callback is told its result.
     */
    void login(Activity activity, Bundle params, ResultCallback callback);

    /**
     * @return the signed-in user's id
     */
    String b(Context context);

    /**
     * @return the signed-in user's BDUSS, "" when signed out
     */
    String getBduss(Context context);

    /**
     * @return the signed-in user's id
     */
    String f(Context context);

    /**
     * @return the signed-in user's name
     */
    String getDisplayName(Context context);

    /**
     * @return the cookies of the url for the scene, with the account's BDUSS added where it may go
     */
    String appendBdussCookie(String url, String cookiesOfUrl, InvokeScene scene);

    /**
     * Tells the listener of each later sign-in and sign-out.
     */
    void addLoginStatusChangedListener(AccountStatusListener listener);

    void a(ResultCallback callback);

    /**
     * @return the message shown when the sign-in has expired
     */
    String getExpiredMessage();

    void a(boolean status);

    String b();

    void c();

    boolean c(Context context);

    /**
     * Where the account's cookie is asked for.
     */
    enum InvokeScene {
        SCENE_REQUEST
    }

    /**
     * Told that the host's step ended.
     */
    interface FinishCallback {
        void onFinish();
    }

    /**
     * Told the account's state: onFail() when it could not be had, onResult(boolean) with it.
     */
    interface StateCallback {
        void onFail();

        void onResult(boolean loggedIn);
    }
}
