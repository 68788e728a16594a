package com.baidu.baike.activity.user.draft;

import com.baidu.baike.common.db.entity.Draft;

import rx.functions.Action1;

/** A draft read on its own goes first in the list, in place of its older row. */
public class DraftLoadedAction implements Action1<Draft> {
    private final DraftActivity mActivity;

    public DraftLoadedAction(DraftActivity activity) {
        mActivity = activity;
    }

    @Override
    public void call(Draft draft) {
        for (int i = 0; i < mActivity.mAdapter.getItems().size(); i++) {
            if (draft.getId().equals(mActivity.mAdapter.getItem(i).getId())) {
                mActivity.mAdapter.removeItemAt(i);
                break;
            }
        }
        mActivity.mAdapter.insertItem(0, draft);
    }
}
