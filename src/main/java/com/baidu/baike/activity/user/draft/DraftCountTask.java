package com.baidu.baike.activity.user.draft;

import com.baidu.baike.common.db.DraftManager;

import java.util.concurrent.Callable;

/** Counts the drafts of the device, for the draft page's title. */
public class DraftCountTask implements Callable<Long> {
    private final DraftActivity mActivity;

    public DraftCountTask(DraftActivity activity) {
        mActivity = activity;
    }

    @Override
    public Long call() {
        return DraftManager.getInstance().count();
    }
}
