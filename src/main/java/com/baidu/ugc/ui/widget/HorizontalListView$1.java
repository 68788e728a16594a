/*
 * Forwards each touch on the view it is attached to straight to the list's gesture detector, and
 * returns the detector's result as whether the event was consumed.
 */
package com.baidu.ugc.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 把触摸事件转交给列表处理
 */
public class HorizontalListView$1 implements View.OnTouchListener {
    public final HorizontalListView listView;

    public HorizontalListView$1(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return HorizontalListView.getGestureDetector(this.listView).onTouchEvent(event);
    }
}
