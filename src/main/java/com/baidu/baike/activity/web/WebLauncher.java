package com.baidu.baike.activity.web;

import android.content.Context;

/** Opens a page of the older screens (search results) in their internal web page. */
public class WebLauncher {

    public static void start(Context context, String url) {
        context.startActivity(WebInternalActivity.createIntent(context, url));
    }
}
