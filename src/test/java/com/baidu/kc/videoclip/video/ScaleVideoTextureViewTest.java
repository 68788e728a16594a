package com.baidu.kc.videoclip.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The clip screen's video surface fits the video inside its parent, by width or by height. */
@RunWith(RobolectricTestRunner.class)
public class ScaleVideoTextureViewTest {

    private static ScaleVideoTextureView measureIn(int parentWidth, int parentHeight, int videoWidth, int videoHeight) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ScaleVideoTextureView view = new ScaleVideoTextureView(parent.getContext());
        parent.addView(view);
        view.setVideoSize(videoWidth, videoHeight);
        int width = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY);
        // the first pass gives the parent its size, the second fits the video into it
        parent.measure(width, height);
        parent.measure(width, height);
        return view;
    }

    @Test
    public void fitsByWidthOrHeight() {
        ScaleVideoTextureView wide = measureIn(1080, 1920, 1920, 1080);
        assertEquals(1080, wide.getMeasuredWidth());
        assertEquals(607, wide.getMeasuredHeight());
        assertFalse(wide.fitHeight);
        // the picture does not overflow the parent: nothing to drag, the clip is the whole video
        assertEquals(0f, wide.marginX, 0f);
        assertEquals(0f, wide.marginY, 0f);
        assertEquals(1920, wide.getClipWidth());
        assertEquals(1080, wide.getClipHeight());

        ScaleVideoTextureView tall = measureIn(1080, 1600, 720, 1280);
        assertTrue(tall.fitHeight);
        assertEquals(900, tall.getMeasuredWidth());
        assertEquals(1600, tall.getMeasuredHeight());
    }
}
