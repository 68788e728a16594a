package com.baidu.baike.activity.home.provider;

import android.app.Activity;

import com.baidu.baike.activity.web.WebInternalActivity;

import rx.functions.Action1;

/** A text row of the older home list: its page opens in the internal web page. */
class TextClickListener implements Action1<Void> {
    private final HomeListTextProvider provider;
    private final Activity activity;
    private final String url;
    private final String title;

    TextClickListener(HomeListTextProvider provider, Activity activity, String url, String title) {
        this.provider = provider;
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public void call(Void click) {
        activity.startActivity(WebInternalActivity.createIntent(activity, url, title));
    }
}
