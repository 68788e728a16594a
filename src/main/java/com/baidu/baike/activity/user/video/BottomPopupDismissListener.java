package com.baidu.baike.activity.user.video;

import android.widget.PopupWindow;

/** The action popup closed: the window is no longer dimmed. */
public class BottomPopupDismissListener implements PopupWindow.OnDismissListener {
    private final MyVideoListActivity mActivity;

    public BottomPopupDismissListener(MyVideoListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDismiss() {
        mActivity.setWindowAlpha(1f);
    }
}
