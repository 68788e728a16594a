package com.baidu.baike.activity.home.provider;

import android.app.Activity;

import com.baidu.baike.activity.user.video.MyVideoDetailActivity;
import com.baidu.baike.common.net.HomeList;

import rx.functions.Action1;

/** A video row of the older home list: the video's detail page opens. */
class VideoClickListener implements Action1<Void> {
    private final HomeListVideoProvider provider;
    private final HomeList.HomeModel model;
    private final Activity activity;

    VideoClickListener(HomeListVideoProvider provider, HomeList.HomeModel model, Activity activity) {
        this.provider = provider;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void call(Void click) {
        activity.startActivity(MyVideoDetailActivity.createIntent(activity, model.secondId));
    }
}
