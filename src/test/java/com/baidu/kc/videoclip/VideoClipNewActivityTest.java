package com.baidu.kc.videoclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.baidu.baike.R;
import com.baidu.kc.videoclip.draft.DraftManager;
import com.baidu.kc.videoclip.video.BKVideoPlayer;
import com.baidu.kc.videoclip.video.VideoPlayerEngine;
import com.baidu.kc.videoclip.widget.ClipDialog;
import com.baidu.ugc.publish.activity.PublishVideoPreviewActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import app.globals.AppGlobals;
import app.log.AppLogger;

/** The clip screen as the local video list opens it: frames, the player, the range and its checks. */
@RunWith(RobolectricTestRunner.class)
public class VideoClipNewActivityTest {
    private final String cpuAbi = Build.CPU_ABI;

    @Before
    public void setUp() {
        // No ffmpeg binary runs on this JVM: the library is told of a CPU it has none for, and
        // says so at once (on an ARM ABI it would load its native CPU probe, which is for devices).
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "mips");
        AppGlobals.application = RuntimeEnvironment.getApplication();
        AppLogger.init(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The frames are read on the io scheduler; here that read runs on the test's thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", cpuAbi);
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    private String video(String name, long durationMs) throws IOException {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        return video.getPath();
    }

    private VideoClipNewActivity open(String path) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        VideoClipNewActivity.start(list, path);
        Intent intent = shadowOf(list).getNextStartedActivity();
        VideoClipNewActivity clip = Robolectric.buildActivity(VideoClipNewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return clip;
    }

    private String lengthText(VideoClipNewActivity clip) {
        return clip.lengthText.getText().toString();
    }

    @Test
    public void aVideoUnderTenSecondsIsRefused() throws IOException {
        VideoClipNewActivity clip = open(video("short.mp4", 9999));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_too_short, 9L), ShadowToast.getTextOfLatestToast());
        assertTrue(clip.isFinishing());
    }

    @Test
    public void playsTheVideoClipsTheRangeAndHandsTheFullVideoOnAsItIs() throws IOException {
        String path = video("walk.mp4", 60000);
        for (int i = 0; i < VideoClipNewActivity.FRAME_COUNT; i++) {
            ShadowMediaMetadataRetriever.addFrame(path, i * 7500L * 1000, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        }
        VideoClipNewActivity clip = open(path);
        ClipDialog noFfmpeg = (ClipDialog) ShadowDialog.getLatestDialog();
        assertTrue(noFfmpeg.isShowing());
        assertEquals(VideoClipNewActivity.FRAME_COUNT, clip.adapter.getItemCount());
        assertEquals("60秒", lengthText(clip));
        // The video's size as the platform player reports it; the picture is not cropped.
        clip.videoPlayer.onVideoSizeChanged(720, 1280);
        assertFalse(clip.videoPlayer.isClipped());

        // The play button starts the shared engine; a second tap pauses it.
        clip.findViewById(R.id.btn_play).performClick();
        assertTrue(clip.videoPlayer.isPlaying());
        assertEquals(BKVideoPlayer.STATE_PLAYING, clip.videoPlayer.getCurrentState());
        clip.findViewById(R.id.btn_play).performClick();
        assertFalse(VideoPlayerEngine.getInstance().isPlaying());
        assertEquals(BKVideoPlayer.STATE_PAUSED, clip.videoPlayer.getCurrentState());

        // The slider's thumbs in percent: the left one at a quarter starts the clip at 15 s.
        clip.rangeSlider.measure(1000, 100);
        clip.rangeSlider.layout(0, 0, 1000, 100);
        float track = 1000 - clip.rangeSlider.leftThumbPadding - clip.rangeSlider.rightThumbPadding;
        float left = clip.rangeSlider.leftThumbPadding;
        clip.rangeSlider.rangeChangeListener.onRangeChanged(clip.rangeSlider, 3, left + track / 4, left + track);
        assertEquals(15000, clip.startTime);
        assertEquals("45秒", lengthText(clip));
        // The right one at 40 % leaves 9 s: too short to clip.
        clip.rangeSlider.rangeChangeListener.onRangeChanged(clip.rangeSlider, 4, left + track / 4, left + track * 0.4f);
        assertEquals(24000, clip.endTime);
        clip.findViewById(R.id.text_btn_right).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_clip_no_rule), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(clip).getNextStartedActivity());

        // The whole video, uncropped and an MP4, goes to the preview without ffmpeg.
        clip.rangeSlider.rangeChangeListener.onRangeChanged(clip.rangeSlider, 3, left, left + track);
        clip.rangeSlider.rangeChangeListener.onRangeChanged(clip.rangeSlider, 4, left, left + track);
        assertEquals("60秒", lengthText(clip));
        clip.findViewById(R.id.text_btn_right).performClick();
        Intent preview = shadowOf(clip).getNextStartedActivity();
        assertEquals(PublishVideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(path, preview.getStringExtra(PublishVideoPreviewActivity.EXTRA_PREVIEW_PATH));
        assertFalse(clip.clipping);

        // The dialog saying this device cannot clip closes the screen with its OK.
        noFfmpeg.getButton(ClipDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clip.isFinishing());
    }

    @Test
    public void closingTheScreenKeepsTheDraftsBesideItsFrames() throws IOException {
        File draft = new File(DraftManager.getRootDir(), "draft.mp4");
        try (FileOutputStream out = new FileOutputStream(draft)) {
            out.write(new byte[1024]);
        }
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        VideoClipNewActivity.start(list, video("walk.mp4", 60000));
        ActivityController<VideoClipNewActivity> clip =
                Robolectric.buildActivity(VideoClipNewActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        clip.pause().stop().destroy();
        assertTrue(draft.exists());
    }
}
