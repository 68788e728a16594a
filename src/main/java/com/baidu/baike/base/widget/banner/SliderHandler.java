package com.baidu.baike.base.widget.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Turns the banner to its next slide each time the cycle's timer asks, on the main thread. */
class SliderHandler extends Handler {
    private final SliderLayout layout;

    SliderHandler(SliderLayout layout) {
        super(Looper.getMainLooper());
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        layout.viewPager.setCurrentItem(layout.viewPager.getCurrentItem() + 1, true);
    }
}
