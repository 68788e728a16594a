package com.baidu.baike.activity.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The older animator recorder: its sprite turns, recording is offered once the studio is laid out,
 * and the cut button shows a still of the studio in the preview.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimatorRecorderTest {

    /** A tap's buttons take taps again once the main thread has run on, as between a user's taps. */
    @After
    public void letTheButtonsTakeTapsAgain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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

    @Test
    public void endTappedBeforeAnyStartLeavesTheStudioOpen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AnimatorRecorderActivity recorder = Robolectric.buildActivity(AnimatorRecorderActivity.class,
                AnimatorRecorderActivity.createIntent(host)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        recorder.mEndRecordBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        recorder.mEndRecordBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        recorder.mEndBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recorder.isFinishing());
    }

    @Test
    public void startPreviewShowsTheStudioInThePreview() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<AnimatorRecorderActivity> page = Robolectric.buildActivity(AnimatorRecorderActivity.class,
                AnimatorRecorderActivity.createIntent(host)).setup().visible();
        AnimatorRecorderActivity recorder = page.get();
        shadowOf(Looper.getMainLooper()).idle();

        recorder.mStartBtn.performClick();
        for (int i = 0; i < 500 && recorder.mCutFramePreviewIv.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap frame = ((BitmapDrawable) recorder.mCutFramePreviewIv.getDrawable()).getBitmap();
        assertEquals(recorder.mAnimatorStudioFl.getWidth(), frame.getWidth());
        assertEquals(recorder.mAnimatorStudioFl.getHeight(), frame.getHeight());
        page.pause().stop().destroy();
    }
}
