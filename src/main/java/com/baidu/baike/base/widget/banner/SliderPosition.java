package com.baidu.baike.base.widget.banner;

import com.baidu.baike.R;

/** Where the banner's dots stand: each is a PagerIndicator of banner_slider_layout. */
public enum SliderPosition {
    Center_Bottom(R.id.banner_indicator_center_bottom),
    Right_Bottom(R.id.banner_indicator_right_bottom);

    private final int resId;

    SliderPosition(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
