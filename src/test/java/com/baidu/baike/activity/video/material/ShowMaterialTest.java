package com.baidu.baike.activity.video.material;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.clip.VideoClipActivity;
import com.baidu.eureka.page.FakeMediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The show-material screen as the old video tab opens it (category 1: the local video page): the
 * device's videos listed with their lengths, a pick opens the clip screen on it; without the
 * storage permission the page says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMaterialTest {

    @Before
    public void setUp() {
        // The page reads the media store on the io scheduler: run it on the test thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The device's media store: one video.
        FakeMediaStore.install(new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                new Object[]{"/sdcard/DCIM/trip.mp4", 95_000L});
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    private static ShowMaterialActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShowMaterialActivity screen = Robolectric.buildActivity(ShowMaterialActivity.class,
                ShowMaterialActivity.createIntent(host, 1, "", "")).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void localVideoPickOpensTheClipScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShowMaterialActivity screen = open();

        RecyclerView videos = screen.findViewById(R.id.recycler_view);
        assertEquals(1, videos.getAdapter().getItemCount());
        View row = videos.getLayoutManager().findViewByPosition(0);
        assertEquals("1'35\"", ((TextView) row.findViewById(R.id.text_duration)).getText().toString());

        row.performClick();
        Intent clip = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoClipActivity.class.getName(), clip.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/trip.mp4", clip.getStringExtra(VideoClipActivity.EXTRA_VIDEO_PATH));
    }

    @Test
    public void withoutStoragePermissionThePageSaysSo() {
        ShowMaterialActivity screen = open();
        // The page asked for the permission; the system answers it denied.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.getSupportFragmentManager().getFragments().get(0).onRequestPermissionsResult(3,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.video_permission_none_tip), ShadowToast.getTextOfLatestToast());
    }
}
