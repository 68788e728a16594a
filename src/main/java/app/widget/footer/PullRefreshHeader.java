/*
 * Drives a pull-to-refresh header through its layout height. onPull grows the header with the drag
 * and toggles states 0 and 1 at refreshThreshold. On release, tryStartRefresh either enters state
 * 3 and holds that height or animates back to 0. beginRefresh sets state 2 and collapses the
 * header. A collapse ending in HeaderAnimationEndListener resets the state and calls the complete
 * listener.
 */
package app.widget.footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.kc.widget.recyclerview.VSRecyclerView;

import app.toolbar.ResourceIds;

/**
 * 下拉刷新头部
 */
public class PullRefreshHeader implements VSRecyclerView.RefreshHeader {

    public LinearLayout headerView;
    /**
     * States are 0 idle, 1 pulled past refreshThreshold, 2 set by beginRefresh while collapsing,
     * and 3 refreshing.
     */
    public int state;
    /**
     * Measured height of the inflated layout. A release above it starts a refresh, and state 3
     * holds the header at it.
     */
    public int refreshThreshold;

    public VSRecyclerView.OnRefreshCompleteListener listener;
    private ValueAnimator heightAnimator;

    public PullRefreshHeader(Context context) {
        this.state = 0;
        inflateHeader(context);
    }

    @Override
    public void onPull(float dx, float dy) {
        // The header moves a third of the drag, truncated: dy 30 adds 10 px and dy 5 adds 1. A
        // header at height 0 ignores upward drags.
        float headerMovement = dy / 3;
        boolean pullingDown = headerMovement > 0;
        
        if (getHeaderHeight() > 0 || pullingDown) {
            setHeaderHeight(getHeaderHeight() + (int) headerMovement);
            
            // Pulling never overwrites states 2 or 3.
            if (state <= 1) {
                if (getHeaderHeight() > refreshThreshold) {
                    setState(1);
                } else {
                    setState(0);
                }
            }
        }
    }

    @Override
    public boolean tryStartRefresh() {
        getHeaderHeight();
        boolean startedRefresh = false;

        // A release above the threshold enters state 3 unless it is already there; any other
        // outcome animates the header back to 0.
        if (getHeaderHeight() > refreshThreshold && state < 3) {
            setState(3);
            startedRefresh = true;
        }

        if (state != 3) {
            animateHeightTo(0);
        }

        if (state == 3) {
            animateHeightTo(refreshThreshold);
        }

        return startedRefresh;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void beginRefresh() {
        setState(2);
        collapseHeader();
    }

    public void collapseHeader() {
        animateHeightTo(0);
    }

    private void inflateHeader(Context context) {
        headerView = (LinearLayout) LayoutInflater.from(context)
                .inflate(ResourceIds.LayoutIds.layout_recyclerview_refresh_header, null);

        headerView.setPadding(0, 0, 0, 0);
        headerView.measure(-2, -2);
        refreshThreshold = headerView.getMeasuredHeight();

        // Width is MATCH_PARENT and height is 0, so the header starts hidden; getHeaderHeight
        // reads this height field.
        ViewGroup.LayoutParams headerParams = new ViewGroup.LayoutParams(-1, 0);
        headerView.setLayoutParams(headerParams);
    }

    public static int readState(PullRefreshHeader header) {
        return header.state;
    }

    @Override
    public void setState(int newState) {
        // A repeated state is ignored, so re-entering 3 does not restart the animation.
        if (newState == state) {
            return;
        }
        
        if (newState == 3) {
            animateHeightTo(refreshThreshold);
        }

        state = newState;
    }

    private void animateHeightTo(int targetHeight) {
        // With no animator, no end listener runs; a finished refresh (state 2) still animates an
        // already hidden header so that complete() is called.
        if (getHeaderHeight() == targetHeight && !(targetHeight == 0 && state == 2)) {
            return;
        }
        
        // Listeners are removed before cancel, so the replaced animation's end listener cannot
        // reset the state or call complete().
        if (heightAnimator != null) {
            heightAnimator.removeAllListeners();
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(getHeaderHeight(), targetHeight);
        animator.setDuration(400L);
        animator.addUpdateListener(new FooterAnimationListener(this));
        // The end listener acts only when the target is 0, so only a collapse finishes the refresh
        // cycle.
        animator.addListener(new HeaderAnimationEndListener(this, targetHeight));
        heightAnimator = animator;
        animator.start();
    }

    public void setHeaderHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = height;
        headerView.setLayoutParams(params);
    }

    public void onHeightAnimated(ValueAnimator animator) {
        int animatedHeight = (Integer) animator.getAnimatedValue();
        setHeaderHeight(animatedHeight);
    }

    @Override
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public int getHeaderHeight() {
        return headerView.getLayoutParams().height;
    }

    @Override
    public void setRefreshListener(VSRecyclerView.OnRefreshCompleteListener listener) {
        this.listener = listener;
    }

}
