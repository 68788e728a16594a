package com.baidu.baike.base.widget.banner;

import android.view.MotionEvent;
import android.view.View;

/** When a finger leaves the banner, its cycle is set to resume; the pager still gets the touch. */
class SliderTouchListener implements View.OnTouchListener {
    private final SliderLayout layout;

    SliderTouchListener(SliderLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            layout.resetAutoCycle();
        }
        return false;
    }
}
