package com.baidu.baike.activity.home.provider;

import android.app.Activity;

import com.baidu.baike.activity.home.history.HomeHistoryActivity;
import com.baidu.baike.common.net.HomeList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.functions.Action1;

/** The history row of the older home list: the history of today ("M月d日") opens. */
class HistoryClickListener implements Action1<Void> {
    private final HomeListHistoryProvider provider;
    private final Activity activity;
    private final HomeList.HomeModel model;

    HistoryClickListener(HomeListHistoryProvider provider, Activity activity, HomeList.HomeModel model) {
        this.provider = provider;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void call(Void click) {
        String today = new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date());
        activity.startActivity(HomeHistoryActivity.createIntent(activity, today));
    }
}
