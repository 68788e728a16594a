package com.baidu.baike.base.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.baike.common.BaikeActivity;

/**
 * A screen that closes when the user slides it to the right: a fling that is mostly horizontal,
 * goes right and is fast enough finishes the activity.
 */
public abstract class SlidingBackAcitivity extends BaikeActivity {
    private static final int MIN_DISTANCE_DP = 100;
    private static final int MIN_VELOCITY_DP = 200;
    private GestureDetector slideDetector;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slideDetector == null) {
            final float density = getResources().getDisplayMetrics().density;
            slideDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (e1 == null) {
                        return false;
                    }
                    float dx = e2.getX() - e1.getX();
                    float dy = e2.getY() - e1.getY();
                    if (dx > MIN_DISTANCE_DP * density && Math.abs(dx) > 2 * Math.abs(dy)
                            && velocityX > MIN_VELOCITY_DP * density) {
                        finish();
                        return true;
                    }
                    return false;
                }
            });
        }
        if (slideDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
