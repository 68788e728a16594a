/*
 * Stand-in for the maker's feedback SDK (com.baidu.ufosdk), which cannot be had: it keeps the user
 * that the app hands it and opens no feedback page.
 */
package com.baidu.ufosdk;

import android.content.Context;

public final class UfoSDK {
    public static String userName = "";
    public static String userId = "";

    private UfoSDK() {
    }

    public static void setUserName(String name) {
        userName = name == null ? "" : name;
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    /** The SDK's feedback page is not here: nothing opens. */
    public static void openFeedback(Context context) {
    }
}
