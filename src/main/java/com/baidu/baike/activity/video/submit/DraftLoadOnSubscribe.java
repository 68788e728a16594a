package com.baidu.baike.activity.video.submit;

import com.baidu.baike.common.db.DraftManager;
import com.baidu.baike.common.db.entity.Draft;

import rx.Observable;
import rx.Subscriber;

/** Reads the device's draft of the screen's video, by its path; null when it has none. */
public class DraftLoadOnSubscribe implements Observable.OnSubscribe<Draft> {
    private final VideoSubmitActivity mActivity;

    public DraftLoadOnSubscribe(VideoSubmitActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(Subscriber<? super Draft> subscriber) {
        subscriber.onNext(DraftManager.getInstance().getDraftByPath(mActivity.videoPath));
        subscriber.onCompleted();
    }
}
