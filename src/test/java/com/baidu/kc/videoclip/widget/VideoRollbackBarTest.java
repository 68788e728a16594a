package com.baidu.kc.videoclip.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.RelativeLayout;

import com.baidu.ugc.ui.widget.clip.RangeSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The clip screen's play-position bar runs between the range slider's thumbs. */
@RunWith(RobolectricTestRunner.class)
public class VideoRollbackBarTest {

    @Test
    public void followsThePlayPositionBetweenTheThumbs() {
        Application app = RuntimeEnvironment.getApplication();
        RangeSlider slider = new RangeSlider(app);
        slider.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY));
        slider.layout(0, 0, 600, 60);
        RelativeLayout parent = new RelativeLayout(app);
        VideoRollbackBar bar = new VideoRollbackBar(app);
        parent.addView(bar, new RelativeLayout.LayoutParams(4, 60));
        bar.setRangeSlider(slider);
        float left = slider.getLeftThumbX();
        float right = slider.getRightThumbX();
        float inset = 11 * app.getResources().getDisplayMetrics().density;

        // a quarter of the trimmed span played: a quarter of the way from the left thumb
        bar.updateThumbPosition(1000, 1500, 3000);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals((int) (left + inset + (right - left) / 4 + 0.5f), margin(bar));

        // past the right thumb it starts again at the left one
        bar.updateThumbPosition(1000, 3000, 3000);
        assertEquals((int) (left + inset + 0.5f), margin(bar));

        bar.updateThumbPosition(1000, 2000, 3000);
        bar.reset();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals((int) (left + inset + 0.5f), margin(bar));
    }

    private static int margin(View view) {
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin;
    }
}
