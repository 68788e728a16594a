package com.baidu.baike.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A picture strip that reports its scrolling. */
public class CoverScrollView extends DragScrollView {
    private ScrollListener scrollListener;

    public CoverScrollView(Context context) {
        super(context);
    }

    public CoverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null && getChildCount() > 0) {
            scrollListener.onScroll(l, Math.max(0, getChildAt(0).getWidth() - getWidth()));
        }
    }

    public interface ScrollListener {
        void onScroll(int scrollX, int maxScrollX);
    }
}
