/*
 * Turns raw touch events on this view into pan and double-tap callbacks for a player controller
 * subclass. onTouch keeps screen coordinates in shared fields and ignores a gesture whose DOWN
 * lands outside the view's visible rect, which can be inset. Once movement passes the touch slop,
 * it locks one drag axis and reports PAN_START, PAN_MOVE and PAN_END through the abstract pan
 * callbacks. An UP with no drag counts toward a double tap, and a VelocityTracker is obtained
 * lazily for each gesture and recycled on UP or CANCEL.
 */
package com.baidu.kc.library.bellenex.controller;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.clarity.DensityUtil;
import player.core.VideoPlayer;

/**
 * Base player controller view. Detects, inside its touch area:
 * - double taps
 * - vertical drags (reporting whether they started on the left half of the screen)
 * - horizontal drags
 * Subclasses implement the abstract callbacks, e.g.
 * - {@link BasePlayerControllerView#setMediaPlayer(VideoPlayer)}
 * - {@link BasePlayerControllerView#onClickView(View)}
 * - {@link BasePlayerControllerView#onHorizontalPan(int, float, float)}
 * - {@link BasePlayerControllerView#onVerticalPan(int, float, float, float, boolean)}
 */
public abstract class BasePlayerControllerView extends FrameLayout implements View.OnTouchListener, View.OnClickListener {
    /**
     * State argument of both pan callbacks: START once when the axis is locked, MOVE on each later
     * move event, END on UP or CANCEL.
     */
    public static final int PAN_START = 0;
    public static final int PAN_MOVE = 1;
    public static final int PAN_END = 2;
    public VelocityTracker velocityTracker;
    // Double tap
    public long lastTapTime = 0;
    /**
     * The previous distinct raw position, used for the per-event delta; rawX/rawY hold the latest
     * one.
     */
    public float prevRawX, prevRawY;
    public float rawX, rawY;
    /**
     * Gesture origin from DOWN, used for total deltas and for choosing the screen side.
     */
    public float downX, downY;
    public int touchSlop;
    public int maxFlingVelocity;
    /**
     * Fixed when a vertical drag starts and passed unchanged to every vertical callback of that
     * gesture.
     */
    public boolean fromLeftEdge;
    //手势拖动
    public boolean verticalDragging, horizontalDragging;
    public boolean verticalEnabled, horizontalEnabled;
    public Rect touchRect = new Rect();
    /**
     * When true, the touch area is the visible rect shrunk by touchRectInset on each side.
     */
    public boolean touchRectValid = false;
    public boolean playable = true;

    public boolean controlsEnabled = true;
    /**
     * Cleared when a DOWN lands outside the touch area, so the rest of that gesture is dropped
     * until the next DOWN.
     */
    public boolean touchValid = true;

    /**
     * Static, so every constructor rewrites it (33 dp in pixels) for all instances.
     */
    public static int touchRectInset;
    public static int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();

    /**
     * constructor used when creating the view from code.
     *
     * @param context app context
     */
    public BasePlayerControllerView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * constructor called from xml layout definition file in the app R.layout definition.
     *
     * @param context app context
     * @param attrs   attributes
     */
    public BasePlayerControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * constructor called from xml layout definition file in the app R.layout definition.
     *
     * @param context  app context
     * @param attrs    attrs
     * @param defStyle style
     */
    public BasePlayerControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Minimum total movement in pixels before a drag axis is chosen.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        touchRectInset = DensityUtil.dp2px(getContext(), 33f);

        bindListeners(context);
    }

    /**
     * add listeners.
     *
     * @param context app context
     */
    private void bindListeners(@NonNull final Context context) {
        // The view listens to its own events; when onTouch returns false, the normal view handling
        // still runs and can fire onClick.
        setOnTouchListener(this);
        setOnClickListener(this);
    }


    public void setHorizontalEnabled(boolean horizontalEnabled) {
        this.horizontalEnabled = horizontalEnabled;
    }

    public void setVerticalEnabled(boolean verticalEnabled) {
        this.verticalEnabled = verticalEnabled;
    }

    /**
     * set the media player to the inherit class.
     *
     * @param player {@link VideoPlayer}
     */
    public abstract void setMediaPlayer(final VideoPlayer player);

    public abstract boolean isControllerShowing();

    public abstract void onPlayerStateChanged(int state);

    public abstract void onDoubleTap2();

    public abstract void setPlaybackPaused(boolean isPaused);

    public abstract void onHideControls();

    public abstract void onSeekState(int state);

    public abstract void onHorizontalPan(int state, float unit, float totalDelta);

    public abstract void onVerticalPan(int state, float delta, float totalDelta, float velocity, boolean isLeft);

    public abstract void onClickView(View v);

    @Override
    public void onClick(View v) {
        onClickView(v);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view != this) {
            return false;
        }

        // Only bails out when both axes are disabled and taps are not allowed either.
        if (!verticalEnabled && !horizontalEnabled && !isTouchAllowed()) {
            return false;
        }

        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN && !touchValid) {
            return false;
        }

        float x = event.getRawX();
        float y = event.getRawY();

        // prev and raw shift only when the position changes, so deltas compare distinct positions.
        if (x != rawX || y != rawY) {
            prevRawX = rawX;
            prevRawY = rawY;
            rawX = event.getRawX();
            rawY = event.getRawY();
        }

        // Every event, DOWN included, feeds the tracker used for vertical fling velocity.
        trackVelocity(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                rawX = event.getRawX();
                rawY = event.getRawY();
                touchValid = true;

                if (!isInTouchRect(rawX, rawY)) {
                    touchValid = false;
                    return false;
                }

                prevRawX = downX = rawX;
                prevRawY = downY = rawY;

                horizontalDragging = false;
                verticalDragging = false;
                // Returning false lets the view's own handling see the DOWN, which keeps the
                // gesture coming and leaves a click possible.
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                float deltaX = rawX - prevRawX;
                float deltaY = rawY - prevRawY;
                float totalDeltaX = rawX - downX;
                float totalDeltaY = rawY - downY;

                // With touchSlop 24, totals of 30 in x and 10 in y count as moved, and the
                // horizontal axis is chosen if it is enabled.
                boolean hasMoved = Math.abs(totalDeltaX) >= touchSlop || Math.abs(totalDeltaY) >= touchSlop;

                // The axis locks once per gesture; when both totals are equal, neither is chosen
                // and the check repeats on the next move.
                if (hasMoved && !verticalDragging && !horizontalDragging) {
                    //determine drag axis here

                    if (horizontalEnabled && Math.abs(totalDeltaX) > Math.abs(totalDeltaY)) {
                        horizontalDragging = true;
                        verticalDragging = false;
                        onHorizontalPan(PAN_START, 0, 0);
                    } else if (verticalEnabled && Math.abs(totalDeltaX) < Math.abs(totalDeltaY)) {
                        verticalDragging = true;
                        horizontalDragging = false;
                        // With a 1080 px wide screen, downX 400 is below 540, so the drag is from
                        // the left.
                        fromLeftEdge = (downX < DensityUtil.getScreenWidth(getContext()) * 0.5f);
                        onVerticalPan(PAN_START, 0, 0, 0f, fromLeftEdge);
                    }
                }

                if (horizontalDragging) {
                    onHorizontalPan(PAN_MOVE, deltaX, totalDeltaX);
                } else if (verticalDragging) {
                    onVerticalPan(PAN_MOVE, deltaY, totalDeltaY, 0f, fromLeftEdge);
                }

                // Move events are consumed only while a drag is active.
                return horizontalDragging || verticalDragging;
            }
            case MotionEvent.ACTION_UP: {
                boolean doubleTap = false;

                if (horizontalDragging) {
                    float totalDeltaX = rawX - downX;
                    onHorizontalPan(PAN_END, 0, totalDeltaX);
                } else if (verticalDragging) {
                    float totalDeltaY = rawY - downY;
                    // Units of 1000 give pixels per second, capped at maxFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    onVerticalPan(PAN_END, 0, totalDeltaY, velocity, fromLeftEdge);
                } else if (isTouchAllowed()) {
                    // handle double tap
                    long now = System.currentTimeMillis();
                    // With a 300 ms timeout, an UP 150 ms after the last tap fires onDoubleTap2.
                    // An UP 20 ms later does nothing and leaves lastTapTime as it was. A later one
                    // starts a new first tap.
                    if (now - lastTapTime > doubleTapTimeout) {
                        lastTapTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - lastTapTime > 40) {
                        doubleTap = true;
                        // Resetting to 0 makes a third quick tap count as a new first tap, not
                        // another double.
                        lastTapTime = 0;
                        onDoubleTap2();
                    }
                }
                recycleVelocityTracker();
                // Returning true after a drag or double tap keeps the view's own handling from
                // seeing the UP, so no click fires.
                return horizontalDragging || verticalDragging || doubleTap;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancel ends any active drag with its total so far and zero velocity.
                if (horizontalDragging) {
                    onHorizontalPan(PAN_END, 0, rawX - downX);
                } else if (verticalDragging) {
                    onVerticalPan(PAN_END, 0, rawY - downY, 0f, fromLeftEdge);
                }

                recycleVelocityTracker();
                return false;
            }
        }

        return false;
    }

    public void setTouchRectValid(boolean touchRectValid) {
        this.touchRectValid = touchRectValid;
    }

    private boolean isInTouchRect(float x, float y) {
        updateTouchRect();
        // Raw coordinates are truncated to whole pixels to match the screen-space rect.
        return touchRect.contains((int) x, (int) y);
    }

    private void updateTouchRect() {
        // update rect for touch area
        getGlobalVisibleRect(touchRect);
        if (touchRectValid) {
            touchRect.left += touchRectInset;
            touchRect.top += touchRectInset;
            touchRect.right -= touchRectInset;
            touchRect.bottom -= touchRectInset;
        }
    }

    private boolean isTouchAllowed() {

        return playable && controlsEnabled;
    }

    public void setControlsEnabled(boolean controlsEnabled) {
        this.controlsEnabled = controlsEnabled;
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);
    }

    /**
     * Public so owners can release the tracker outside a gesture; it is obtained again on the next
     * event.
     */
    public void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
