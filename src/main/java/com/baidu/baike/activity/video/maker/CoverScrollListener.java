package com.baidu.baike.activity.video.maker;

import com.baidu.baike.common.widget.CoverScrollView;

/** Scrolling the cover strip seeks the slide show to the same share of its length. */
class CoverScrollListener implements CoverScrollView.ScrollListener {
    private final SlideShowActivity activity;

    CoverScrollListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int scrollX, int maxScrollX) {
        if (maxScrollX > 0) {
            activity.mSlideShowImageView.setProgress(scrollX * 100 / maxScrollX);
        }
    }
}
