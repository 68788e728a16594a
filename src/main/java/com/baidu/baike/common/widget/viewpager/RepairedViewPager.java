/*
 * Subclasses ViewPager only to guard the two touch entry points. An IllegalArgumentException
 * thrown by the superclass is printed instead of propagating. The method then returns false, so
 * the event is treated as neither consumed nor intercepted.
 */
package com.baidu.baike.common.widget.viewpager;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 忽略ViewPager处理触摸事件时抛出的IllegalArgumentException
 */
public class RepairedViewPager extends ViewPager {

    public static final String TAG = "RepairedViewPager";
    
	public RepairedViewPager(final Context context)  {
        super(context);
	}
	
	public RepairedViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
	
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Starts false so that a throwing call leaves the default "not handled" answer.
        boolean result = false;
        try {
            result = super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }
}
