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

/** A drag past the edge the target cannot scroll beyond stretches the layout by a third. */
@RunWith(RobolectricTestRunner.class)
public class SpringConstraintLayoutTest {

    @Test
    public void aDownwardDragAtTheTopStretchesTheTopWhenBothEdgesStretch() {
        Application app = RuntimeEnvironment.getApplication();
        SpringConstraintLayout layout = new SpringConstraintLayout(app);
        layout.setType(SpringConstraintLayout.TYPE_VERTICAL_BOTH);
        layout.targetViewTag = "target";
        View target = new View(app);
        target.setTag("target");
        layout.addView(target, new SpringConstraintLayout.LayoutParams(480, 800));
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);

        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 190, 0));

        assertEquals(30f, layout.getTranslationY(), 0.01f);
    }
}
