package com.baidu.baike.common.widget.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * The scroller AutoScrollViewPager puts into its ViewPager: each scroll takes the duration it is
 * asked for times the duration factor (an automatic step slower than a swipe).
 */
public class DurationScroller extends Scroller {
    private double scrollDurationFactor = 1;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDurationFactor(double factor) {
        scrollDurationFactor = factor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
    }
}
