package com.baidu.baike.activity.user.history;

import com.baidu.baike.common.widget.dialog.ConfirmDialog;

/**
 * The confirm button of "delete all": it asks the server to delete the whole history.
 */
public class ClearHistoryClickListener implements ConfirmDialog.OnConfirmListener {
    private final LookHistoryActivity mActivity;

    public ClearHistoryClickListener(LookHistoryActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onConfirm() {
        mActivity.mPresenter.clearHistory();
    }
}
