/*
 * A RecyclerView that holds back from intercepting a touch until the finger has moved past the
 * touch slop along an axis its layout manager can scroll. This lets a nested child keep gestures
 * that go the other way. ACTION_DOWN and ACTION_POINTER_DOWN record the active pointer and its
 * start point. ACTION_MOVE measures from that point until the list is dragging, after which the
 * superclass decides. setScrollingTouchSlop keeps the local slop in step with the superclass.
 */
package com.baidu.kc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;

import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public class NestingRecyclerView extends VSRecyclerView {
    public static final int INVALID_POINTER_ID = -1;

    /**
     * This id is read by ACTION_MOVE to find the pointer whose movement is measured.
     */
    public int activePointerId = INVALID_POINTER_ID;

    public int lastTouchX;
    public int lastTouchY;
    public int touchSlop;

    public NestingRecyclerView(Context context) {
        super(context);
        initTouchSlop();
    }

    public NestingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public NestingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop();
    }

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        final int actionIndex = ev.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                // Adding 0.5 before the int cast rounds the non-negative view coordinates to the
                // nearest pixel.
                lastTouchX = (int) (ev.getX() + 0.5f);
                lastTouchY = (int) (ev.getY() + 0.5f);
                return super.onInterceptTouchEvent(ev);

            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the tracked pointer, and measurement restarts from where it
                // landed.
                activePointerId = MotionEventCompat.getPointerId(ev, actionIndex);
                lastTouchX = (int) (MotionEventCompat.getX(ev, actionIndex) + 0.5f);
                lastTouchY = (int) (MotionEventCompat.getY(ev, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(ev);

            case MotionEvent.ACTION_MOVE:
                int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
                // If the tracked pointer is not in this event, the list declines to intercept.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(ev, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(ev, index) + 0.5f);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    // Only intercept once the move passes the slop along an axis this list can scroll.
                    final int dx = x - lastTouchX;
                    final int dy = y - lastTouchY;
                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    boolean startScroll = false;
                    // Example with a vertical-only list, a slop of 8, dx=30 and dy=10: this
                    // horizontal test fails because the list cannot scroll horizontally. The
                    // vertical test fails because |dy| is less than |dx|. So false is returned and
                    // the child keeps the sideways gesture.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy)
                            || canScrollVertically)) {
                        startScroll = true;
                    }

                    if (canScrollVertically && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx)
                            || canScrollHorizontally)) {
                        startScroll = true;
                    }

                    if (startScroll) {
                        return super.onInterceptTouchEvent(ev);
                    }
                    return false;
                }
                // Once the list is already dragging, the superclass handles the rest of the
                // gesture.
                return super.onInterceptTouchEvent(ev);

            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Only the two known constants update the local slop. Any other value leaves the previous
        // slop in place.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = vc.getScaledPagingTouchSlop();
                break;
            default:
                break;
        }
    }
}
