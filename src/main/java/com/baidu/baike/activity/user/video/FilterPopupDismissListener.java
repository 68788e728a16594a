package com.baidu.baike.activity.user.video;

import android.view.View;
import android.widget.PopupWindow;

/** The filter drop-down closed: its cover over the list goes. */
public class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
    private final MyVideoListActivity mActivity;

    public FilterPopupDismissListener(MyVideoListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDismiss() {
        mActivity.mCover.setVisibility(View.GONE);
    }
}
