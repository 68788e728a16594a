package com.baidu.kc.videoclip.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.FakeMediaStore;
import com.baidu.kc.videoclip.VideoClipNewActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local video grid: the device's videos after the capture cell; a video opens the clip screen. */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoActivityTest {

    @Before
    public void setUp() {
        // The videos are read on the io scheduler; here that read runs on the test's thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @Test
    public void listsTheVideosAndOpensTheTappedOneInTheClipScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's media store: two videos, the newer one first.
        FakeMediaStore.install(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                new Object[]{2L, "/sdcard/DCIM/river.mp4", 65000L}, new Object[]{1L, "/sdcard/DCIM/bridge.mp4", 12000L});
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LocalVideoActivity.launch(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        LocalVideoActivity activity = Robolectric.buildActivity(LocalVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, activity.adapter.getItemCount());
        assertEquals(-1L, activity.adapter.getItems().get(0).getId());
        assertEquals(View.VISIBLE, activity.mRecyclerView.getVisibility());

        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertTrue(grid.getChildCount() >= 3);
        grid.getChildAt(1).performClick();
        Intent clip = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoClipNewActivity.class.getName(), clip.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/river.mp4", clip.getStringExtra(VideoClipNewActivity.EXTRA_VIDEO_PATH));
    }
}
