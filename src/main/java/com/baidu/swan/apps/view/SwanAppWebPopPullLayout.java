package com.baidu.swan.apps.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The root of a web pop window: a drag its interceptor takes from the page pulls the window down,
 * and letting go past a quarter of its height closes it; a shorter pull springs back.
 */
public class SwanAppWebPopPullLayout extends LinearLayout {
    private static final long SPRING_BACK_DURATION = 150;

    /** Decides whether a touch goes to the window's drag instead of the page under it. */
    public interface PullLayoutInterceptor {
        boolean onTouchIntercept(MotionEvent event);
    }

    /** Told when a pull closes the window. */
    public interface OnPullCloseListener {
        void onPullClose();
    }

    private PullLayoutInterceptor interceptor;
    private OnPullCloseListener closeListener;
    private float lastRawY;

    public SwanAppWebPopPullLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setInterceptor(PullLayoutInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setOnPullCloseListener(OnPullCloseListener listener) {
        closeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastRawY = event.getRawY();
        }
        return interceptor != null && interceptor.onTouchIntercept(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(Math.max(0f, getTranslationY() + event.getRawY() - lastRawY));
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getTranslationY() > getHeight() / 4f && closeListener != null) {
                    closeListener.onPullClose();
                } else {
                    animate().translationY(0f).setDuration(SPRING_BACK_DURATION).start();
                }
                return true;
            default:
                return false;
        }
    }
}
