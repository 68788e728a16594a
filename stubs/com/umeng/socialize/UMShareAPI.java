/*
 * Stand-in for the UMeng share SDK's UMShareAPI (not served by the registries): the older pages
 * hand it the results of the screens they start. With no share platform to return from, nothing
 * is waiting for a result, and a result is dropped.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
