/*
 * Floating container the user can drag around the screen, kept inside the display bounds and
 * optionally animated to the nearer side edge on release. onMeasure caches the view's own size and
 * the display size, which both the move clamping and the snap target use. onInterceptTouchEvent,
 * active only after setDragAble(true), uses the time and distance since the down event to decide
 * whether to take the gesture from the children; onTouchEvent then moves the view and snaps it.
 */
package com.baidu.swan.apps.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.AppConfig;
import app.home.launch.ScreenUtils;

/**
 * desc:可拖动的view容器，支持拖动时限制在屏幕内、松手后贴边归位、自定义贴边边距。
 */
@SuppressLint("AppCompatCustomView")
public class SwanAppWindowDrag extends FrameLayout {

    public static final String TAG = "SwanAppWindowDrag";
    public static final boolean DEBUG = AppConfig.DEBUG;
    /**
     * 拖动的阈值
     */
    public static final int MIN_DRAG_DISTANCE = 10;
    /**
     * Length of the edge-snap animation in milliseconds.
     */
    public static final int ANIMATION_DURATION = 300;

    public Context context;
    /**
     * 按下的时间
     */
    public long downTime;
    public float downY;
    public float downX;

    /**
     * View自身的宽高
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * 屏幕的宽高
     */
    public int parentWidth;
    public int parentHeight;


    public boolean dragAble = false;
    public boolean isClick = false;

    /**
     * 贴边
     */
    public boolean edgeSnap = true;
    /**
     * Default gap in pixels between the snapped view and the screen edge; setEdgeSnap replaces it
     * only with a positive value.
     */
    public float edgeMargin = 17;

    public SwanAppWindowDrag(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SwanAppWindowDrag(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 设置贴边
     */
    public void setEdgeSnap(boolean shouldSnap, float anchorMargin) {
        edgeSnap = shouldSnap;

        // Zero or negative margins are ignored and the previous margin stays; e.g.
        // setEdgeSnap(true, 0) keeps 17.
        if (anchorMargin > 0) {
            edgeMargin = anchorMargin;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (DEBUG) {
            String message = "onInterceptTouchEvent:  MotionEvent:   " + ev.toString();
        }
        // With dragging off, the children get every touch.
        if (!dragAble) {
            return false;
        }
        // 获取到手指处的横坐标和纵坐标
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // ACTION_MOVE 移动
                float deletX = Math.abs(x - downX);
                float deletY = Math.abs(y - downY);
                //判断是否为长按事件 ： 是--> 拦截;  否 --> 则判断是否位移较大，位移较大 则不拦截，未移动或移动较小拦截。
                if (System.currentTimeMillis() - downTime < ViewConfiguration.getLongPressTimeout()) {
                    // 小于长按的时间，也就不是长按事件；移动距离大于10，视为滑动事件，不拦截。
                    boolean isMoveEvent = Math.sqrt(deletX * deletX + deletY * deletY) > MIN_DRAG_DISTANCE;
                    if (isMoveEvent){
                        isClick = false;
                    }
                } else {
                    // 超过长按时间 && 移动距离小于10，此次为长按事件（将判定为click 事件）
                    boolean isMoveEvent = Math.sqrt(deletX * deletX + deletY * deletY) < MIN_DRAG_DISTANCE;
                    isClick = isMoveEvent;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        super.onInterceptTouchEvent(ev);
        // Returning isClick means the gesture is taken from the children and sent to onTouchEvent
        // only after a long press with little movement.
        return isClick;
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        // The display size, not the parent's measured size, bounds the dragging.
        parentWidth = ScreenUtils.getDisplayWidth(context);
        parentHeight = ScreenUtils.getDisplayHeight(context, true);
    }

    //设置是否可拖动（是否拦截子 view 的触摸事件）
    public void setDragAble(boolean dragAble) {
        this.dragAble = dragAble;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (DEBUG) {
            String message = "onTouchEvent:  MotionEvent:   " + event.toString();
        }
        super.onTouchEvent(event);
        // A disabled view returns false, so it consumes nothing and does not move.
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    // downX/downY are view-local, and the view itself moves with setX/setY, so
                    // adding each event's offset to getX() keeps the same point of the view under
                    // the finger.
                    float deletX = event.getX() - downX;
                    float deletY = event.getY() - downY;
                    float absX = Math.abs(deletX);
                    float absY = Math.abs(deletY);
                    //认定为拖拽事件，而非点击事件。
                    if (absX > MIN_DRAG_DISTANCE || absY > MIN_DRAG_DISTANCE) {
                        int moveX = (int) (getX() + (event.getX() - downX));
                        int moveY = (int) (getY() + (event.getY() - downY));
                        //超出屏幕左边
                        if (moveX < 0) {
                            moveX = 0;
                            //超出屏幕右边
                        } else if ((moveX + viewWidth) > parentWidth) {
                            moveX = parentWidth - viewWidth;
                        }
                        //超出屏幕上边
                        if (moveY < 0) {
                            moveY = 0;
                            //超出屏幕下边
                        } else if ((moveY + viewHeight) > parentHeight) {
                            moveY = parentHeight - viewHeight;
                        }
                        setX(moveX);
                        setY(moveY);
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
                case MotionEvent.ACTION_UP:
                    // Snapping runs only while isClick is still set from interception, i.e. after
                    // a long press; isClick is then cleared for the next gesture.
                    if (edgeSnap && edgeMargin > 0 && isClick) {
                        // The side is chosen by the view's center; e.g. parentWidth 1080,
                        // viewWidth 200 and x 300 give a center of 400 <= 540, so it snaps to
                        // edgeMargin.
                        boolean isLeft = (getX() + viewWidth / 2) <= (parentWidth / 2);
                        // 贴边
                        if (isLeft) {
                            animate().x(edgeMargin)
                                    .setInterpolator(new AccelerateInterpolator())
                                    .setDuration(ANIMATION_DURATION)
                                    .start();
                        } else {
                            // The right-hand target keeps the same gap from the right edge: 1080 -
                            // 200 - 17 = 863.
                            animate().x(parentWidth-viewWidth-edgeMargin)
                                    .setInterpolator(new AccelerateInterpolator())
                                    .setDuration(ANIMATION_DURATION)
                                    .start();
                        }
                    }
                    isClick = false;
                    setPressed(false);
                    break;
            }
            // Every event is consumed while enabled, so the rest of the gesture keeps arriving
            // here after the down.
            return true;
        }
        return false;
    }
}
