/*
 * A ScrollView that forwards every scroll-position change to at most one listener, after the
 * superclass has handled it.
 */
package com.baidu.kc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollListenerScrollView extends ScrollView {

    /**
     * Only one listener is held. Setting a new one replaces the old one, and null stops
     * forwarding.
     */
    public ScrollViewListener scrollViewListener = null;

    public ScrollListenerScrollView(Context context) {
        super(context);
    }

    public ScrollListenerScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // The arguments are the new and old horizontal and vertical scroll offsets, passed in
            // that order.
            scrollViewListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(ScrollViewListener l) {
        this.scrollViewListener = l;
    }

    public interface ScrollViewListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

}
