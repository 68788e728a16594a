package com.baidu.kc.videoclip.video;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The clip player's video surface keeps the video's aspect ratio inside the space it gets. */
@RunWith(RobolectricTestRunner.class)
public class VideoTextureViewTest {

    @Test
    public void fitsTheVideoIntoItsBox() {
        VideoTextureView view = new VideoTextureView(RuntimeEnvironment.getApplication());
        view.setVideoSize(1920, 1080);
        int width = MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY);
        view.measure(width, height);
        // a landscape video in a portrait box: full width, height by the ratio
        assertEquals(1080, view.getMeasuredWidth());
        assertEquals(607, view.getMeasuredHeight());

        // turned a quarter, the box's sides swap before the fit
        view.setRotation(90);
        view.measure(width, height);
        assertEquals(1920, view.getMeasuredWidth());
        assertEquals(1080, view.getMeasuredHeight());
    }
}
