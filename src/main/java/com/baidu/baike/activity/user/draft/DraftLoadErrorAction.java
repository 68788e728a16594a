package com.baidu.baike.activity.user.draft;

import com.baidu.baike.R;

import rx.functions.Action1;

/** A draft that could not be read: a toast. */
public class DraftLoadErrorAction implements Action1<Throwable> {
    private final DraftActivity mActivity;

    public DraftLoadErrorAction(DraftActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(Throwable e) {
        mActivity.showToast(R.string.draft_load_error);
    }
}
