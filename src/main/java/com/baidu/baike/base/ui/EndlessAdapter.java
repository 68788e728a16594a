package com.baidu.baike.base.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;

/**
 * An endless list adapter: it shows the wrapped adapter's rows and, while more pages may follow,
 * one pending row after them. When the pending row is shown the listener is asked for the next
 * page once; onDataReady or onException answer that request.
 */
public class EndlessAdapter extends BaseAdapter {
    private final ListAdapter mWrapped;
    private final Context mContext;
    private LoadingMoreListener mLoadingMoreListener;
    private boolean mKeepOnAppending = false;
    private boolean mLoading = false;

    public EndlessAdapter(ListAdapter wrapped, Context context) {
        mWrapped = wrapped;
        mContext = context;
        wrapped.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public ListAdapter getWrappedAdapter() {
        return mWrapped;
    }

    public void setLoadingMoreListener(LoadingMoreListener listener) {
        mLoadingMoreListener = listener;
    }

    /** The asked page came in; hasMore tells whether another may follow. */
    public void onDataReady(boolean hasMore) {
        mLoading = false;
        mKeepOnAppending = hasMore;
        notifyDataSetChanged();
    }

    /** The asked page failed: no pending row until the next onDataReady. */
    public void onException(VolleyError error) {
        mLoading = false;
        mKeepOnAppending = false;
        notifyDataSetChanged();
    }

    private boolean isPendingRow(int position) {
        return mKeepOnAppending && position == mWrapped.getCount();
    }

    @Override
    public int getCount() {
        return mWrapped.getCount() + (mKeepOnAppending ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return isPendingRow(position) ? null : mWrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return isPendingRow(position) ? -1 : mWrapped.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return mWrapped.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isPendingRow(position) ? mWrapped.getViewTypeCount() : mWrapped.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isPendingRow(position)) {
            return mWrapped.getView(position, convertView, parent);
        }
        if (!mLoading && mLoadingMoreListener != null) {
            mLoading = true;
            mLoadingMoreListener.loadMoreData(false);
        }
        return convertView != null ? convertView : new ProgressBar(mContext);
    }
}
