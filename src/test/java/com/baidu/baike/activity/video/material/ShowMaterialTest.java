package com.baidu.baike.activity.video.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import com.baidu.baike.activity.video.maker.VideoMakerActivity;
import com.baidu.eureka.page.FakeMediaStore;

import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.baidu.baike.testing.Screens.serveOlderApi;

import androidx.fragment.app.Fragment;

import server.StandInServer;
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
        return open(1, "");
    }

    private static ShowMaterialActivity open(int category, String word) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShowMaterialActivity screen = Robolectric.buildActivity(ShowMaterialActivity.class,
                ShowMaterialActivity.createIntent(host, category, word, "")).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static <T extends Fragment> T page(ShowMaterialActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static View cell(BKRecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void imageCategoryListsTheDevicePicturesAndAPickGoesToTheBar() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FakeMediaStore.install(new String[]{MediaStore.Images.Media.DATA, MediaStore.Video.Media.DURATION},
                new Object[]{"/sdcard/DCIM/wall.jpg", 0L}, new Object[]{"/sdcard/DCIM/panda.jpg", 0L});
        ShowMaterialActivity screen = open(2, "");

        LocalImageFragment images = page(screen, LocalImageFragment.class);
        assertEquals(images, screen.pagerAdapter.getItem(screen.mViewPager.getCurrentItem()));
        assertEquals(screen.getString(R.string.material_local_image), screen.pagerAdapter.getPageTitle(0));
        View wall = cell(images.mRecyclerView, 0);
        assertNotNull(cell(images.mRecyclerView, 1));
        assertEquals(View.GONE, screen.mImageShowLayout.getVisibility());

        wall.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("file:///sdcard/DCIM/wall.jpg", screen.adapter.getItems().get(0).getUri().toString());
        assertEquals(View.VISIBLE, screen.mImageShowLayout.getVisibility());
        assertEquals(screen.getString(R.string.search_item_ok, 1), screen.mButtonOK.getText().toString());

        // The bar's close button takes it off again, and the page shows it unpicked.
        cell(screen.mRecyclerView, 0).findViewById(R.id.image_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.adapter.getItemCount());
        wall = cell(images.mRecyclerView, 0);
        wall.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.adapter.getItemCount());

        screen.mButtonOK.performClick();
        assertEquals(VideoMakerActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void imageCategoryListsThePicturesOnceReadingStorageIsAllowed() {
        FakeMediaStore.install(new String[]{MediaStore.Images.Media.DATA, MediaStore.Video.Media.DURATION},
                new Object[]{"/sdcard/DCIM/wall.jpg", 0L});
        ShowMaterialActivity screen = open(2, "");
        LocalImageFragment images = page(screen, LocalImageFragment.class);

        // The user allows the page to read the device's storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        images.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        cell(images.mRecyclerView, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///sdcard/DCIM/wall.jpg", screen.adapter.getItems().get(0).getUri().toString());
    }

    @Test
    public void networkCategorySearchesTheServerForTheWord() {
        StandInServer server = serveOlderApi(false);
        try {
            ShowMaterialActivity screen = open(3, "长城");
            NetWorkImageFragment found = page(screen, NetWorkImageFragment.class);
            assertEquals(found, screen.pagerAdapter.getItem(0));
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(cell(found.mRecyclerView, 2));
            View fourth = cell(found.mRecyclerView, 3);
            assertTrue(fourth == null || fourth.findViewById(R.id.image) == null);

            found.mSearchText.setText("熊猫");
            screen.findViewById(R.id.image_search).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            cell(found.mRecyclerView, 1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(server.baseUrl() + "static/avatar.png",
                    screen.adapter.getItems().get(0).getUri().toString());
        } finally {
            server.stop();
        }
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
