package com.baidu.baike.activity.video.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.baike.core.util.AppUtils;

/** The keyboard's search key searches the typed word at once and closes the keyboard. */
public class EditorActionListener implements TextView.OnEditorActionListener {
    private final VideoSearchActivity mActivity;

    public EditorActionListener(VideoSearchActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String word = v.getText().toString().trim();
        if (actionId != EditorInfo.IME_ACTION_SEARCH || word.isEmpty()) {
            return false;
        }
        AppUtils.hideKeyboard(mActivity);
        mActivity.searchPresenter.search(word);
        return true;
    }
}
