package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;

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
     * Tells the callback the account's state: a(true) when it holds what the mini-app asks for.
     */
    void a(c_2 callback);

    /**
     * Runs the host's step for an account that is not ready, then tells the callback it ended.
     */
    void a(a finishCallback);

    /**
     * Told that the host's step ended.
     */
    interface a {
        void onFinish();
    }

    /**
     * Told the account's state: a() when it could not be had, a(boolean) with it.
     */
    interface c_2 {
        void a();

        void a(boolean loggedIn);
    }
}
