// Stand-in for the mini-game ad SDK's sliding web panel (com.baidu.swan.game.ad.maxview.
// WebViewContainer, not served): a FrameLayout whose first child sits at a top margin that a
// vertical drag moves between the minimum top margin and the top limit; it reports the scroll,
// the finger's lift (fast or not) and a fling to its listeners.
package com.baidu.swan.game.ad.maxview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class WebViewContainer extends FrameLayout {
    public interface OnScrollChangeListener {
        void onScrollChanged(int scrollY, int dy);
    }

    public interface OnUpListener {
        void onUp(boolean isInertialScroll);
    }

    public interface InterceptFlingListener {
        boolean interceptFling(boolean flingUp);
    }

    public interface InterceptScrollListener {
        boolean interceptScroll();
    }

    private int topMargin;
    private int minTopMargin;
    private int topLimit = Integer.MAX_VALUE;
    private int style;
    private boolean handleTopYMove;
    private int minFlingVelocity;
    private float upYVelocityRatio = 1f;
    private float lastY;
    private VelocityTracker velocityTracker;
    private OnScrollChangeListener scrollChangeListener;
    private OnUpListener upListener;
    private InterceptFlingListener flingListener;
    private InterceptScrollListener scrollListener;

    public WebViewContainer(Context context) {
        super(context);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public void setOnUpListener(OnUpListener listener) {
        upListener = listener;
    }

    public void setInterceptFlingListener(InterceptFlingListener listener) {
        flingListener = listener;
    }

    public void setInterceptScrollLister(InterceptScrollListener listener) {
        scrollListener = listener;
    }

    public void setHandleTopYMove(boolean handle) {
        handleTopYMove = handle;
    }

    public void setMinFlingVelocity(int velocity) {
        minFlingVelocity = velocity;
    }

    public void setUpYVelocityRatio(float ratio) {
        upYVelocityRatio = ratio;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getTopMargin() {
        return topMargin;
    }

    /** Moves the content (the first child) to this top margin. */
    public void setTopMargin(int margin) {
        topMargin = margin;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                ((MarginLayoutParams) params).topMargin = margin;
                content.setLayoutParams(params);
            }
        }
    }

    public int getMinTopMargin() {
        return minTopMargin;
    }

    public void setMinTopMargin(int margin) {
        minTopMargin = margin;
    }

    public void setTopLimit(int limit) {
        topLimit = limit;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handleTopYMove || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastY - event.getY());
                lastY = event.getY();
                // a drag down while the page is scrolled is the page's own
                if (dy < 0 && scrollListener != null && !scrollListener.interceptScroll()) {
                    return true;
                }
                int margin = Math.max(minTopMargin, Math.min(topLimit, topMargin - dy));
                int moved = topMargin - margin;
                if (moved != 0) {
                    setTopMargin(margin);
                    if (scrollChangeListener != null) {
                        scrollChangeListener.onScrollChanged(margin, moved);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity() * upYVelocityRatio;
                velocityTracker.recycle();
                velocityTracker = null;
                boolean fling = Math.abs(velocity) >= minFlingVelocity && minFlingVelocity > 0;
                if (fling && flingListener != null && flingListener.interceptFling(velocity < 0)) {
                    return true;
                }
                if (upListener != null) {
                    upListener.onUp(fling);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
