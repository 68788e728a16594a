package com.baidu.baike.base.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A pull-to-refresh ListView.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = i();
        return list.getCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildCount() > 0
                && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = i();
        int count = list.getCount();
        return count == 0 || (list.getLastVisiblePosition() == count - 1 && list.getChildCount() > 0
                && list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
    }

    public final void a(ListAdapter adapter) {
        i().setAdapter(adapter);
    }

    public final void a(AdapterView.OnItemClickListener listener) {
        i().setOnItemClickListener(listener);
    }

    /** The old home's names of a(ListAdapter) and a(OnItemClickListener). */
    public final void setAdapter(ListAdapter adapter) {
        a(adapter);
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        a(listener);
    }
}
