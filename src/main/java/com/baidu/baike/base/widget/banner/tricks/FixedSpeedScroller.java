package com.baidu.baike.base.widget.banner.tricks;

import android.content.Context;
import android.widget.Scroller;

/** A scroller whose every scroll takes the same time, whatever the pager asks. */
public class FixedSpeedScroller extends Scroller {
    private final int duration;

    public FixedSpeedScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
