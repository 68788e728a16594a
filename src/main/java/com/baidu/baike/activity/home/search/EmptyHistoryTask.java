package com.baidu.baike.activity.home.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** With no saved words to show, the search box takes the focus and the keyboard comes up. */
public class EmptyHistoryTask implements Runnable {
    private final HomeSearchActivity mActivity;

    public EmptyHistoryTask(HomeSearchActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        if (mActivity.isFinishing()) {
            return;
        }
        mActivity.mSearchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mActivity.mSearchText, InputMethodManager.SHOW_IMPLICIT);
    }
}
