package com.baidu.baike.activity.video.material;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.clip.VideoClipActivity;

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

    /** The device's media store: one video. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/trip.mp4", 95_000L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // The page reads the media store on the io scheduler: run it on the test thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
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
