package com.baidu.swan.apps.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mini-app's draggable window: a finger drag moves it by the finger's travel. */
@RunWith(RobolectricTestRunner.class)
public class SwanAppWindowDragTest {

    @Test
    public void windowLaidOutAwayFromTheCornerMovesByTheDrag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        SwanAppWindowDrag window = new SwanAppWindowDrag(activity);
        TextView page = new TextView(activity);
        page.setText("page");
        window.addView(page, new FrameLayout.LayoutParams(100, 100));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
        params.leftMargin = 50;
        params.topMargin = 60;
        screen.addView(window, params);
        activity.setContentView(screen);
        shadowOf(Looper.getMainLooper()).idle();
        window.setDragAble(true);
        assertEquals(50f, window.getX(), 0f);
        assertEquals(60f, window.getY(), 0f);

        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 40, 50, 0));

        assertEquals(80f, window.getX(), 0f);
        assertEquals(100f, window.getY(), 0f);
    }
}
