package com.baidu.swan.apps.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The base of the pull-to-refresh header and footer: holds the view that createLoadingView makes
 * and turns each state change into the matching on... call.
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private View container;
    private State curState = State.NONE;
    private State preState = State.NONE;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = createLoadingView(context, this, attrs);
        if (container != null) {
            addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public abstract View createLoadingView(Context context, ViewGroup container, AttributeSet attrs);

    @Override
    public void setState(State state) {
        if (curState != state) {
            preState = curState;
            curState = state;
            onStateChanged(state, preState);
        }
    }

    @Override
    public State getState() {
        return curState;
    }

    public State getPreState() {
        return preState;
    }

    /** @return how far the header is scrolled in while it refreshes: its content's height */
    public int getRefreshingHeight() {
        return getContentSize();
    }

    /** @return the height the pull-to-refresh view lays its header out with */
    public int getHeaderConfig() {
        return getContentSize();
    }

    public void onStateChanged(State state, State oldState) {
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
                onRefreshing();
                break;
            case NO_MORE_DATA:
                onNoMoreData();
                break;
            default:
                break;
        }
    }

    public void onReset() {
    }

    public void onPullToRefresh() {
    }

    public void onReleaseToRefresh() {
    }

    public void onRefreshing() {
    }

    public void onNoMoreData() {
    }
}
