package com.baidu.baike.activity.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The older animator recorder: its sprite turns, recording is offered once the studio is laid out,
 * and the cut button shows a still of the studio in the preview.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimatorRecorderTest {

    @Test
    public void theSpriteTurnsAndCutShowsAStillOfTheStudio() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AnimatorRecorderActivity recorder = Robolectric.buildActivity(AnimatorRecorderActivity.class,
                AnimatorRecorderActivity.createIntent(host)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(125));
        assertNotEquals(0f, recorder.mSpriteIv.getRotation(), 0.01f);
        assertTrue(recorder.mStartRecordBtn.isEnabled());

        recorder.mCutBtn.performClick();
        Bitmap still = ((BitmapDrawable) recorder.mCutFramePreviewIv.getDrawable()).getBitmap();
        assertEquals(recorder.mAnimatorStudioFl.getWidth(), still.getWidth());
        assertEquals(recorder.mAnimatorStudioFl.getHeight(), still.getHeight());
    }
}
