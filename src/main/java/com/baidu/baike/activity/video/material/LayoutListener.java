package com.baidu.baike.activity.video.material;

import android.view.View;
import android.view.ViewTreeObserver;

/** Once laid out, the bar of picked items keeps its full height for its animations and hides. */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ShowMaterialActivity activity;

    LayoutListener(ShowMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int height = activity.mImageShowLayout.getHeight();
        if (height <= 0) {
            return;
        }
        activity.mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.imageShowHeight = height;
        activity.mImageShowLayout.setVisibility(View.GONE);
    }
}
