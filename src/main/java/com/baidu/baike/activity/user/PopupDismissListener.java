package com.baidu.baike.activity.user;

import android.widget.PopupWindow;

/** The avatar menu closed: the window is no longer dimmed. */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final UserFragment mFragment;

    public PopupDismissListener(UserFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDismiss() {
        mFragment.setWindowAlpha(1f);
    }
}
