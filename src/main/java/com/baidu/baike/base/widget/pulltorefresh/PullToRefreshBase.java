package com.baidu.baike.base.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A view (getRefreshableView()) between two label rows. A drag down past the touch slop while the
 * view is at its start, or up while it is at its end, shows that end's refreshing label and tells
 * the listener; onRefreshComplete() ends the refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T mRefreshableView;
    private final LoadingLayout mHeader;
    private final LoadingLayout mFooter;
    private final int mTouchSlop;
    private Mode mMode = Mode.BOTH;
    private OnRefreshListener2<T> mListener;
    private float mDownY;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new LoadingLayout(context);
        mFooter = new LoadingLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** The wrapped view. */
    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /** Which ends may be pulled. */
    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /** The labels of the start and/or the end. */
    public final LoadingLayoutProxy getLoadingLayoutProxy(boolean start, boolean end) {
        List<LoadingLayout> layouts = new ArrayList<LoadingLayout>();
        if (start) {
            layouts.add(mHeader);
        }
        if (end) {
            layouts.add(mFooter);
        }
        return new LoadingLayoutProxy(layouts);
    }

    /** The refresh is over: both label rows go. */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeader.reset();
        mFooter.reset();
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !mRefreshing && mListener != null) {
            float dy = event.getY() - mDownY;
            if (dy > mTouchSlop && mMode.allowsStart() && isReadyForPullStart()) {
                mRefreshing = true;
                mHeader.refreshing();
                mListener.onPullDownToRefresh(this);
            } else if (-dy > mTouchSlop && mMode.allowsEnd() && isReadyForPullEnd()) {
                mRefreshing = true;
                mFooter.refreshing();
                mListener.onPullUpToRefresh(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
