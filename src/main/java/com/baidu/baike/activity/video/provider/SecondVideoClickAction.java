package com.baidu.baike.activity.video.provider;

import android.content.Context;

import com.baidu.baike.activity.user.video.MyVideoDetailActivity;
import com.baidu.baike.common.net.SecondVideoList;

import rx.functions.Action1;

/** A tap on a video's cover (RxView clicks) opens the video's detail page. */
public class SecondVideoClickAction implements Action1<Void> {
    private final Context mContext;
    private final long mSecondId;

    public SecondVideoClickAction(SecondVideoListProvider provider, Context context,
                                  SecondVideoList.SecondVideoModel model, long secondId) {
        mContext = context;
        mSecondId = secondId;
    }

    @Override
    public void call(Void click) {
        mContext.startActivity(MyVideoDetailActivity.createIntent(mContext, mSecondId));
    }
}
