package com.baidu.baike.activity.video.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.submit.VideoSubmitActivity;
import com.baidu.ugc.ui.widget.clip.RangeSlider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The older clip screen as a local video row opens it (VideoClipActivity.start(context, path)):
 * the length, the frame strip, the hint layer, the range rule, the untouched range handed on as it
 * is to the submit screen, a too-short video refused, and no ffmpeg on this machine reported.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoClipTest {
    private String cpuAbi;

    @Before
    public void setUp() {
        // The frame strip loads on the io scheduler: run it on the test thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        cpuAbi = Build.CPU_ABI;
        // No ffmpeg binary for this machine: the library refuses at once.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "none");
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", cpuAbi);
    }

    private static String video(String name, long durationMs) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        String path = file.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        for (int i = 0; i < 6; i++) {
            ShadowMediaMetadataRetriever.addFrame(path, durationMs / 1000 * 1000 * i / 6 * 1000,
                    Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        }
        return path;
    }

    private static VideoClipActivity open(String path) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoClipActivity.start(host, path);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return clip;
    }

    @Test
    public void clipScreenShowsTheVideoAndHandsTheUntouchedRangeOn() throws IOException {
        String path = video("clip.mp4", 95_000);
        VideoClipActivity clip = open(path);

        assertEquals("01:35", ((TextView) clip.findViewById(R.id.clip_video_len)).getText().toString());
        RecyclerView frames = clip.findViewById(R.id.clip_range_rv);
        assertEquals(6, frames.getAdapter().getItemCount());
        // The hint layer shows until touched, then never again.
        View shader = findShader(clip);
        assertEquals(View.VISIBLE, shader.getVisibility());
        shader.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, shader.getVisibility());
        assertFalse(clip.getSharedPreferences("video_config", Context.MODE_PRIVATE).getBoolean("isShowShader", true));

        // The whole range of an MP4 goes to the submit screen as it is, without ffmpeg.
        clip.findViewById(R.id.clip_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent submit = shadowOf(clip).getNextStartedActivity();
        assertEquals(VideoSubmitActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals(path, submit.getStringExtra(VideoSubmitActivity.KEY_PATH));

        // A range under 30 s is refused.
        RangeSlider slider = clip.findViewById(R.id.clip_range_slider);
        float track = slider.getMeasuredWidth() - slider.leftThumbPadding - slider.rightThumbPadding;
        slider.rightThumb.setX(slider.leftThumbPadding + track * 0.2f);
        slider.rangeChangeListener.onRangeChanged(slider, RangeSlider.RangeChangeListener.STATE_RIGHT_RELEASED,
                slider.getLeftThumbX(), slider.getRightThumbX());
        assertEquals("00:19", ((TextView) clip.findViewById(R.id.clip_video_len)).getText().toString());
        clip.findViewById(R.id.clip_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(clip.getString(R.string.video_clip_no_rule), ShadowToast.getTextOfLatestToast());

        // No ffmpeg on this machine: the screen says so, and its button closes the screen.
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(clip.getString(R.string.video_clip_ffmpeg_error_msg),
                shadowOf(error).getMessage().toString());
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clip.isFinishing());
    }

    private static View findShader(Activity activity) {
        View confirm = activity.findViewById(R.id.clip_confirm_btn);
        ViewGroup parent = (ViewGroup) confirm.getParent();
        return parent.getChildAt(parent.getChildCount() - 1);
    }

    @Test
    public void videoUnderThirtySecondsIsRefused() throws IOException {
        VideoClipActivity clip = open(video("short.mp4", 20_000));
        assertEquals(clip.getString(R.string.video_too_short, 20L), ShadowToast.getTextOfLatestToast());
        assertTrue(clip.isFinishing());
    }
}
