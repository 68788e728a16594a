package com.baidu.kc.widget.spring;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pull past an edge the content cannot scroll beyond stretches the view by a third. */
@RunWith(RobolectricTestRunner.class)
public class SpringScrollViewTest {

    @Test
    public void aDownwardPullOnShortContentStretchesTheTopWhenBothEdgesStretch() {
        Application app = RuntimeEnvironment.getApplication();
        SpringScrollView scrollView = new SpringScrollView(app);
        scrollView.scrollType = SpringScrollView.TYPE_BOTH;
        scrollView.addView(new View(app), new SpringScrollView.LayoutParams(480, 300));
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 480, 800);

        long now = SystemClock.uptimeMillis();
        scrollView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        scrollView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100, 0));
        scrollView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 190, 0));

        assertEquals(30f, scrollView.getTranslationY(), 0.01f);
    }
}
