/*
 * A FrameLayout that can be switched to take every touch gesture away from its children. The
 * public intercept flag, set directly or through setIntercept, decides whether
 * onInterceptTouchEvent claims events or leaves them to normal FrameLayout handling.
 */
package com.baidu.poly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PolyFrameLayout extends FrameLayout {

    public boolean intercept = false;

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public PolyFrameLayout(Context context) {
        this(context, null);
    }

    public PolyFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends this gesture to this layout's own onTouchEvent, so no child
        // receives it.
        if (intercept) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
