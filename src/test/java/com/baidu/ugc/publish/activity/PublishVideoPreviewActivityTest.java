package com.baidu.ugc.publish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.baike.R;
import com.baidu.ugc.UgcSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The capture's preview of the recorded or trimmed video, opened through its start(). */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoPreviewActivityTest {

    @After
    public void tearDown() {
        UgcSdk.getInstance().setCaptureCallback(null);
    }

    private Intent startFrom(String path, boolean showNextStep) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublishVideoPreviewActivity.start(host, path, showNextStep);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void nextStepHandsTheVideoToTheCaptureCallback() {
        String[] ready = new String[1];
        UgcSdk.getInstance().setCaptureCallback((context, path) -> ready[0] = path);

        Intent intent = startFrom("/sdcard/baike/clip.mp4", true);
        assertEquals(PublishVideoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        PublishVideoPreviewActivity preview =
                Robolectric.buildActivity(PublishVideoPreviewActivity.class, intent).setup().get();

        View next = preview.findViewById(R.id.next_step);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(preview.getResources().getDisplayMetrics().widthPixels,
                preview.videoView.getLayoutParams().width);
        next.performClick();
        assertEquals("/sdcard/baike/clip.mp4", ready[0]);

        preview.findViewById(R.id.publish_preview_back).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void withoutAVideoThePreviewSaysSoAndCloses() {
        Intent intent = startFrom(null, false);
        PublishVideoPreviewActivity preview =
                Robolectric.buildActivity(PublishVideoPreviewActivity.class, intent).setup().get();

        assertEquals("视频文件不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
        assertEquals(View.GONE, preview.findViewById(R.id.next_step).getVisibility());
    }
}
