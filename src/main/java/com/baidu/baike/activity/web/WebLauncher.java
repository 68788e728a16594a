package com.baidu.baike.activity.web;

import android.content.Context;

/** Opens a page in the app's web screen. */
public class WebLauncher {

    public static void start(Context context, String url) {
        context.startActivity(WebActivity.createIntent(context, url));
    }
}
