/*
 * Runnable holding a list reference; each run asks that list for a new layout pass.
 */
package com.baidu.ugc.ui.widget;

public class HorizontalListView$3 implements Runnable {
    public final HorizontalListView listView;

    public HorizontalListView$3(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    @Override
    public void run() {
        this.listView.requestLayout();
    }
}
