/*
 * Runs a three-dot pull-to-refresh header through its layout height. onPull and tryStartRefresh
 * follow the same drag, threshold and release rules as PullRefreshHeader, with headerHeight as the
 * threshold. Entering state 3 greys the dots, starts a DelayTimer interval and animates to
 * headerHeight; leaving state 3 disposes the interval. beginRefresh sets state 2 and schedules a
 * PageLoadConsumer. onDelayElapsed collapses the header, so the end listener resets the state,
 * calls complete and greys the dots.
 */
package app.widget.footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.kc.widget.recyclerview.VSRecyclerView;

import io.reactivex.rxjava3.disposables.Disposable;

import app.storage.DelayTimer;
import app.toolbar.ResourceIds;

/**
 * 带三点动画的下拉刷新头部
 */
public class VsRefreshHeader implements VSRecyclerView.RefreshHeader {

    /**
     * tryStartRefresh and setState compare with the literal 3, which equals STATE_REFRESHING.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PULL_START = 1;
    public static final int STATE_PULL_READY = 2;
    public static final int STATE_REFRESHING = 3;

    public View rootView;
    public View dotLeft;
    public View dotCenter;
    public View dotRight;
    public int state;
    /**
     * Measured height of the inflated layout; it is the pull threshold and the height held in
     * state 3.
     */
    public int headerHeight;
    public VSRecyclerView.OnRefreshCompleteListener listener;
    /**
     * Which dot is red: 0 none, 1 left, 2 center, 3 right.
     */
    public int dotStep;
    public Context context;
    /**
     * Handle of the interval started on entering state 3, disposed by cancelDelay.
     */
    public Disposable delayDisposable;

    public VsRefreshHeader(Context context) {
        this.state = STATE_IDLE;
        this.dotStep = 0;
        this.context = context;
        inflateHeader(context);
    }

    @Override
    public void onPull(float dx, float dy) {
        // The header moves a third of the drag, truncated: dy 30 moves 10 px. A header at height 0
        // or less ignores upward drags.
        float headerMovement = dy / 3;
        boolean pullingDown = headerMovement > 0;
        
        if (getHeaderHeight() > 0 || pullingDown) {
            setHeaderHeight(getHeaderHeight() + (int) headerMovement);

            if (state <= STATE_PULL_START) {
                if (getHeaderHeight() > headerHeight) {
                    setState(STATE_PULL_START);
                } else {
                    setState(STATE_IDLE);
                }
            }
        }
    }

    @Override
    public boolean tryStartRefresh() {
        getHeaderHeight();
        boolean startedRefresh = false;

        // A release above headerHeight enters state 3 unless it is already there; any other
        // outcome collapses the header to 0.
        if (getHeaderHeight() > headerHeight && state < 3) {
            setState(3);
            startedRefresh = true;
        }

        if (state != 3) {
            animateHeightTo(0);
        }

        if (state == 3) {
            animateHeightTo(headerHeight);
        }

        return startedRefresh;
    }

    @Override
    public int getState() {
        return state;
    }

    public static void applyDotState(VsRefreshHeader header, int sequence) {
        header.updateDotBackground(sequence);
    }

    @Override
    public void beginRefresh() {
        // With dotStep at 0, the next advanceDotStep lights the left dot.
        dotStep = 0;
        // The interval is cancelled here as well because setState returns early when the state is
        // already 2, which skips its own cancel.
        cancelDelay();
        setState(STATE_PULL_READY);
        DelayTimer.delay(300L, new PageLoadConsumer(this));
    }

    private void collapseHeader() {
        animateHeightTo(0);
    }

    private void inflateHeader(Context context) {
        rootView = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.layout_recyclerview_refresh_vs_header, null);
        // Height starts as WRAP_CONTENT (-2), and getHeaderHeight returns that raw -2 until a pull
        // or animation stores pixels, so a first pull of dy 30 sets 8 px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        rootView.setLayoutParams(layoutParams);
        rootView.setPadding(0, 0, 0, 0);
        
        dotLeft = rootView.findViewById(ResourceIds.IdRes2.view_point_left);
        dotCenter = rootView.findViewById(ResourceIds.IdRes2.view_point_center);
        dotRight = rootView.findViewById(ResourceIds.IdRes2.view_point_right);
        
        rootView.measure(-2, -2);
        headerHeight = rootView.getMeasuredHeight();
    }

    // 依次点亮左、中、右三个点
    public void advanceDotStep(Long count) throws Throwable {
        // Moves 0 to 1 to 2 to 3 and then wraps 3 back to 1, so the red dot walks left, center,
        // right. count is ignored, and values outside 0-3 stay as they are.
        switch (dotStep) {
            case 0:
                dotStep = 1;
                break;
            case 1:
                dotStep = 2;
                break;
            case 2:
                dotStep = 3;
                break;
            case 3:
                dotStep = 1;
                break;
            default:
                break;
        }
        updateDotBackground(dotStep);
    }

    private void updateDotBackground(int sequence) {
        // All three dots go grey first so at most one is red; sequence 0, or any value outside
        // 1-3, leaves them all grey.
        dotLeft.setBackground(context.getResources().getDrawable(ResourceIds.DrawableRes2.bg_recyclerview_refresh_header_grey));
        dotCenter.setBackground(context.getResources().getDrawable(ResourceIds.DrawableRes2.bg_recyclerview_refresh_header_grey));
        dotRight.setBackground(context.getResources().getDrawable(ResourceIds.DrawableRes2.bg_recyclerview_refresh_header_grey));
        
        switch (sequence) {
            case 1:
                dotLeft.setBackground(context.getResources().getDrawable(ResourceIds.DrawableRes2.bg_recyclerview_refresh_header_red));
                break;
            case 2:
                dotCenter.setBackground(context.getResources().getDrawable(ResourceIds.DrawableRes2.bg_recyclerview_refresh_header_red));
                break;
            case 3:
                dotRight.setBackground(context.getResources().getDrawable(ResourceIds.DrawableRes2.bg_recyclerview_refresh_header_red));
                break;
            default:
                break;
        }
    }

    private void scheduleDelay() {
        // The handle is kept so cancelDelay can stop this interval when the state leaves 3.
        delayDisposable = DelayTimer.interval(300L, new RetryConsumer(this));
    }

    public void onDelayElapsed(Long count) throws Throwable {
        // count is ignored; collapsing to 0 lets the end listener reset the state, call complete()
        // and grey the dots.
        collapseHeader();
    }

    public static int readState(VsRefreshHeader header) {
        return header.state;
    }

    @Override
    public void setState(int newState) {
        // Repeating a state is ignored, so the interval and the animation start once per entry
        // into 3.
        if (newState == state) {
            return;
        }
        
        if (newState == 3) {
            updateDotBackground(0);
            scheduleDelay();
            animateHeightTo(headerHeight);
        } else {
            // Any state other than 3 stops the interval and greys the dots.
            cancelDelay();
            updateDotBackground(0);
        }

        state = newState;
    }

    private void cancelDelay() {
        // Skips when no interval was started or it is already disposed.
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }
    }

    private void animateHeightTo(int targetHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(getHeaderHeight(), targetHeight);
        animator.setDuration(400L).start();
        animator.addUpdateListener(new LoadMoreAnimationListener(this));
        animator.addListener(new VsHeaderAnimationEndListener(this, targetHeight));
        animator.start();
    }

    private void setHeaderHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.height = height;
        rootView.setLayoutParams(params);
    }

    public void onHeightAnimated(ValueAnimator animator) {
        int animatedHeight = (Integer) animator.getAnimatedValue();
        setHeaderHeight(animatedHeight);
    }

    @Override
    public View getHeaderView() {
        return rootView;
    }

    @Override
    public int getHeaderHeight() {
        return rootView.getLayoutParams().height;
    }

    @Override
    public void setRefreshListener(VSRecyclerView.OnRefreshCompleteListener listener) {
        this.listener = listener;
    }
}
