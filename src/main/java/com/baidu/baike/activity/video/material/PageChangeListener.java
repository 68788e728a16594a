package com.baidu.baike.activity.video.material;

import androidx.viewpager.widget.ViewPager;

/** The material pages' turns: the screen has no mode of its own per page (its setMode is empty). */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final ShowMaterialActivity activity;

    PageChangeListener(ShowMaterialActivity activity) {
        this.activity = activity;
    }
}
