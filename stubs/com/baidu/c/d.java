/*
 * Stand-in for the maker's Kirin client-update SDK (com.baidu.c), which is not rebuilt. Its update
 * server cannot be had, so a check finds no newer version: the listener hears ALREADY_UP_TO_DATE,
 * on the main thread, after the caller's current message.
 */
package com.baidu.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class d {
    private d() {
    }

    /** Checks for a newer client; silent checks show nothing of their own (this one never does). */
    public static void a(Context context, boolean silent, final a_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(com.baidu.c.a.a.ALREADY_UP_TO_DATE, new HashMap<String, String>());
            }
        });
    }
}
