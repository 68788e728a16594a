/*
 * Adapter observer that makes the list rebuild on data events. A change marks the data as changed
 * and clears state, while invalidation clears state and resets the list instead. Both end by
 * redrawing and requesting a new layout.
 */
package com.baidu.ugc.ui.widget;

import android.database.DataSetObserver;

public class HorizontalListView$2 extends DataSetObserver {
    public final HorizontalListView listView;

    public HorizontalListView$2(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    @Override
    public void onChanged() {
        HorizontalListView.setDataChanged(this.listView, true);
        HorizontalListView.setStateFlag(this.listView, false);
        HorizontalListView.clearState(this.listView);
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        HorizontalListView.setStateFlag(this.listView, false);
        HorizontalListView.clearState(this.listView);
        HorizontalListView.resetList(this.listView);
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
