package com.baidu.swan.apps.pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

/**
 * A vertical view that holds a refreshable view between a header and a footer: pulling the view
 * down past the header's height and letting go refreshes it, pulling it up at its end loads more.
 * The header and footer sit outside the view's bounds (negative top and bottom padding) until a
 * pull scrolls them in.
 *
 * @param <T> the refreshable view
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /** A pull moves the view by the finger's distance divided by this. */
    public static final float OFFSET_RADIO = 2.5f;
    public static final int SCROLL_DURATION = 300;

    /** What a pull-to-refresh view tells its owner. */
    public interface OnRefreshListener<V extends View> {
        /** The view was pulled down and let go past the header: refresh it. */
        void onRefresh(PullToRefreshBase<V> refreshView);

        /** The view was pulled up at its end: load more. */
        void onPull(PullToRefreshBase<V> refreshView);
    }

    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final T refreshableView;
    private final int touchSlop;
    private OnRefreshListener<T> refreshListener;
    private int headerHeight;
    private int footerHeight;
    private float lastMotionY = -1;
    private boolean isHandledTouchEvent;
    private boolean isPulling;
    private boolean resetFlag = true;
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = createHeaderLoadingLayout(context, attrs);
        footerLayout = createFooterLoadingLayout(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerLayout.setState(ILoadingLayout.State.RESET);
        footerLayout.setState(ILoadingLayout.State.RESET);
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    public abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** @return whether the refreshable view is at its top, so a pull down shows the header */
    public abstract boolean isReadyForPullDown();

    /** @return whether the refreshable view is at its end, so a pull up shows the footer */
    public abstract boolean isReadyForPullUp();

    public LoadingLayout createHeaderLoadingLayout(Context context, AttributeSet attrs) {
        return new HeaderLoadingLayout(context, attrs);
    }

    public LoadingLayout createFooterLoadingLayout(Context context, AttributeSet attrs) {
        return new FooterLoadingLayout(context, attrs);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    public static LoadingLayout getHeaderLayout(PullToRefreshBase<?> view) {
        return view.headerLayout;
    }

    public static LoadingLayout getFooterLayout(PullToRefreshBase<?> view) {
        return view.footerLayout;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static OnRefreshListener getRefreshListener(PullToRefreshBase view) {
        return view.refreshListener;
    }

    public static void setResetFlag(PullToRefreshBase<?> view, boolean reset) {
        view.resetFlag = reset;
    }

    public static void setPullingFlag(PullToRefreshBase<?> view, boolean pulling) {
        view.isPulling = pulling;
    }

    public static void smoothScrollTo(PullToRefreshBase<?> view, int newScrollY, long duration) {
        view.smoothScrollTo(newScrollY, duration);
    }

    /** The first layout gave the header its size: lay the view out with it. */
    public static void onGlobalLayoutReady(PullToRefreshBase<?> view) {
        view.post(new ApplyHeaderRunnable(view));
    }

    /** Hides the header and the footer above and below the view, by their heights. */
    public void applyHeader(int height) {
        headerHeight = height;
        footerHeight = footerLayout.getContentSize();
        setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), -footerHeight);
        post(new RequestLayoutRunnable(this));
    }

    public int getSmoothScrollDuration() {
        return SCROLL_DURATION;
    }

    public boolean isPullRefreshing() {
        return headerLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    public boolean isPullLoading() {
        return footerLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    /** The header shows it refreshes. */
    public void prepareRefreshing() {
        resetFlag = false;
        headerLayout.setState(ILoadingLayout.State.REFRESHING);
    }

    /** Scrolls the header in and refreshes, as a pull would; the callback runs after. */
    public void doPullRefreshing(boolean smooth, Runnable callback) {
        post(new ScrollToRefreshingRunnable(this, smooth, callback));
    }

    /** Scrolls the header in without refreshing. */
    public void showHeader(boolean smooth) {
        post(new ScrollToHeaderRunnable(this, smooth));
    }

    /** The refresh is done: the header scrolls out, then resets. */
    public void onPullDownRefreshComplete() {
        if (isPullRefreshing()) {
            post(new SmoothScrollRunnable(this));
        }
    }

    /** The load is done: the footer scrolls out and resets. */
    public void onPullUpRefreshComplete() {
        if (isPullLoading()) {
            resetScroll();
            post(new ResetStateRunnable(this));
        }
    }

    /** Scrolls back to where neither the header nor the footer shows. */
    public void resetScroll() {
        smoothScrollTo(0, getSmoothScrollDuration());
    }

    public void setLastUpdatedLabel(CharSequence label) {
        headerLayout.setLastUpdatedLabel(label);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastMotionY = event.getY();
            isHandledTouchEvent = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float deltaY = event.getY() - lastMotionY;
            if (Math.abs(deltaY) > touchSlop || isPullRefreshing() || isPullLoading()) {
                lastMotionY = event.getY();
                isHandledTouchEvent = (deltaY > 0 && isReadyForPullDown()) || (deltaY < 0 && isReadyForPullUp())
                        || getScrollY() != 0;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isHandledTouchEvent = false;
        }
        return isHandledTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - lastMotionY;
                lastMotionY = event.getY();
                if (getScrollY() < 0 || (getScrollY() == 0 && deltaY > 0 && isReadyForPullDown())) {
                    pullHeaderLayout(deltaY / OFFSET_RADIO);
                    return true;
                }
                if (getScrollY() > 0 || (getScrollY() == 0 && deltaY < 0 && isReadyForPullUp())) {
                    pullFooterLayout(deltaY / OFFSET_RADIO);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return releaseTouch();
            default:
                return false;
        }
    }

    private void pullHeaderLayout(float delta) {
        int scrollY = Math.min(0, (int) (getScrollY() - delta));
        isPulling = true;
        scrollTo(0, scrollY);
        if (!isPullRefreshing()) {
            headerLayout.setState(-scrollY > headerLayout.getContentSize()
                    ? ILoadingLayout.State.RELEASE_TO_REFRESH : ILoadingLayout.State.PULL_TO_REFRESH);
        }
    }

    private void pullFooterLayout(float delta) {
        int scrollY = Math.max(0, (int) (getScrollY() - delta));
        scrollTo(0, scrollY);
        if (!isPullLoading() && footerLayout.getState() != ILoadingLayout.State.NO_MORE_DATA) {
            footerLayout.setState(scrollY > footerLayout.getContentSize()
                    ? ILoadingLayout.State.RELEASE_TO_REFRESH : ILoadingLayout.State.PULL_TO_REFRESH);
        }
    }

    private boolean releaseTouch() {
        int scrollY = getScrollY();
        if (scrollY < 0) {
            isPulling = false;
            if (headerLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                doPullRefreshing(true, refreshListener != null ? new NotifyRefreshRunnable(this) : null);
            } else if (isPullRefreshing()) {
                showHeader(true);
            } else {
                resetScroll();
                headerLayout.setState(ILoadingLayout.State.RESET);
            }
            return true;
        }
        if (scrollY > 0) {
            if (footerLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                footerLayout.setState(ILoadingLayout.State.REFRESHING);
                smoothScrollTo(footerLayout.getContentSize(), getSmoothScrollDuration());
                if (refreshListener != null) {
                    post(new NotifyPullRunnable(this));
                }
            } else if (!isPullLoading()) {
                resetScroll();
            }
            return true;
        }
        return false;
    }

    private void smoothScrollTo(int newScrollY, long duration) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        if (duration <= 0 || getScrollY() == newScrollY) {
            scrollTo(0, newScrollY);
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), newScrollY);
        scrollAnimator.setDuration(duration);
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.addUpdateListener(animation -> scrollTo(0, (int) animation.getAnimatedValue()));
        scrollAnimator.start();
    }
}
