package com.baidu.baike.activity.user.draft;

import com.baidu.baike.R;

import rx.functions.Action1;

/** Keeps the number of drafts and shows it beside the title. */
public class DraftCountAction implements Action1<Long> {
    private final DraftActivity mActivity;

    public DraftCountAction(DraftActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(Long count) {
        mActivity.mTotalCount = count;
        mActivity.mTitleNum.setText(mActivity.getString(R.string.draft_num_format, count));
    }
}
