package com.baidu.baike.activity.home.search;

import com.baidu.baike.common.widget.dialog.ConfirmDialog;

/** The confirm button of "clear the search history". */
public class ClearHistoryListener implements ConfirmDialog.OnConfirmListener {
    private final HomeSearchActivity mActivity;

    public ClearHistoryListener(HomeSearchActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onConfirm() {
        mActivity.mPresenter.clearHistory();
    }
}
