package com.baidu.eureka.page.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.album.AlbumItemViewModel;
import app.album.AlbumSelectionCache;
import app.databinding.AlbumItemBinding;
import com.baidu.eureka.page.EurekaTest;
import com.baidu.eureka.page.FakeMediaStore;
import com.baidu.eureka.page.album.preview.PreviewFragment;
import com.baidu.kc.framework.base.ContainerActivity;

/**
 * The album picker's grid as its view model builds it from the device's images, picking under a
 * limit, and a tap that opens the preview of the local images, the same image at each tap; the
 * album and its preview as a caller opens them for a result.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest extends EurekaTest {

    @Test
    public void theGridShowsTheCameraAndLargeImagesAndPicksStopAtTheLimit() throws IOException {
        File first = File.createTempFile("first", ".jpg");
        File second = File.createTempFile("second", ".jpg");
        File third = File.createTempFile("third", ".jpg");
        File small = File.createTempFile("small", ".jpg");
        installImages(new Object[] {first.getPath(), 800, 600, 1000L},
                new Object[] {small.getPath(), 120, 600, 1000L},
                new Object[] {"/sdcard/gone.jpg", 800, 600, 1000L},
                new Object[] {second.getPath(), 0, 0, 1000L},
                new Object[] {third.getPath(), 800, 600, 1000L});
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        AlbumViewModel album = new AlbumViewModel(app);
        AlbumSelectionCache.INSTANCE.setLimit(2);
        album.loadAlbum(LoaderManager.getInstance(activity));
        await(() -> album.getUc().getAlbums().getValue() != null);
        ArrayList<Album> albums = album.getUc().getAlbums().getValue();
        assertEquals(4, albums.size());
        assertEquals(Album.AlbumType.CAMERA, albums.get(0).getType());
        assertEquals(first.getPath(), albums.get(1).getUrl());
        assertEquals(second.getPath(), albums.get(2).getUrl());

        AtomicReference<Boolean> picked = new AtomicReference<>();
        for (int i = 1; i <= 3; i++) {
            AlbumItemViewModel item = new AlbumItemViewModel(albums.get(i), i);
            item.getUc().getSubscribed().observeForever(picked::set);
            item.getSubscriptBtnClicked().execute();
            album.getItemSelectedCallback().invoke(picked.get());
        }
        assertFalse(picked.get());
        assertEquals("最多只能选择2张图片", album.getUiEvents().getToastEvent().getValue());
        assertEquals(Integer.valueOf(2), album.getSelectedNum().get());
        assertArrayEquals(new String[] {first.getPath(), second.getPath()}, AlbumSelectionCache.INSTANCE.getSelectedUrls());

        album.getItemClickCallback().invoke(3);
        Intent preview = startedIntent();
        assertEquals(PreviewFragment.class.getCanonicalName(), preview.getStringExtra("fragment"));
        assertEquals(2, preview.getBundleExtra("bundle").getInt("position"));
        assertEquals(third.getPath(), AlbumSelectionCache.INSTANCE.getSelectedAlbums().get(2).getUrl());
        // the album's one loader is let go, as when the screen closes
        screen.destroy();
    }

    @Test
    public void aSecondTapOnAnImageInTheGridPreviewsTheSameImage() throws IOException {
        File first = File.createTempFile("first", ".jpg");
        File second = File.createTempFile("second", ".jpg");
        installImages(new Object[] {first.getPath(), 800, 600, 1000L},
                new Object[] {second.getPath(), 800, 600, 1000L});
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        AlbumViewModel album = new AlbumViewModel(app);
        AlbumSelectionCache.INSTANCE.setLimit(2);
        album.loadAlbum(LoaderManager.getInstance(screen.get()));
        await(() -> album.getUc().getAlbums().getValue() != null);

        for (int tap = 0; tap < 2; tap++) {
            album.getItemClickCallback().invoke(2);
            Intent preview = startedIntent();
            assertEquals(1, preview.getBundleExtra("bundle").getInt("position"));
            assertEquals(second.getPath(), AlbumSelectionCache.INSTANCE.getSelectedAlbums().get(1).getUrl());
        }
        assertEquals(Album.AlbumType.CAMERA, album.getUc().getAlbums().getValue().get(0).getType());
        screen.destroy();
    }

    @Test
    public void picksInTheAlbumAndItsPreviewGoBackToTheCaller() throws IOException {
        File first = File.createTempFile("first", ".jpg");
        File second = File.createTempFile("second", ".jpg");
        File third = File.createTempFile("third", ".jpg");
        installImages(new Object[] {first.getPath(), 800, 600, 1000L},
                new Object[] {second.getPath(), 800, 600, 1000L},
                new Object[] {third.getPath(), 800, 600, 1000L});
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        caller.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();

        AlbumFragment.Companion.startWithOptions(page, 7, false, false, 2, null);
        ActivityController<ContainerActivity> albumController = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup();
        AlbumFragment album = (AlbumFragment) albumController.get().hostRef.get();
        await(() -> item(album, third.getPath()) != null);
        item(album, first.getPath()).frameLayout.performClick();
        item(album, second.getPath()).frameLayout.performClick();
        assertEquals(Integer.valueOf(2), album.viewModel.getSelectedNum().get());
        item(album, third.getPath()).coverImage.performClick();

        PreviewFragment preview = open(startedIntent());
        assertEquals(3, preview.binding.viewpager.getAdapter().getCount());
        assertEquals(2, preview.binding.viewpager.getCurrentItem());
        assertEquals(View.GONE, preview.binding.titleText.getVisibility());
        preview.binding.bottomBar.performClick();
        assertEquals("最多只能选择2张图片", preview.viewModel.getUiEvents().getToastEvent().getValue());
        preview.binding.viewpager.setCurrentItem(0, false);
        assertEquals("1", preview.binding.titleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        preview.binding.bottomBar.performClick();
        idle();
        assertEquals(Integer.valueOf(1), album.viewModel.getSelectedNum().get());
        preview.binding.pageCounter.performClick();
        idle();

        assertTrue(preview.requireActivity().isFinishing());
        Activity albumScreen = album.requireActivity();
        assertTrue(albumScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(albumScreen).getResultCode());
        assertArrayEquals(new String[] {second.getPath()},
                shadowOf(albumScreen).getResultIntent().getStringArrayExtra(AlbumFragment.KEY_RESULT_IMGS));
        albumController.destroy();
    }

    /** The device's images: path, width, height and size of each. */
    private static void installImages(Object[]... rows) {
        FakeMediaStore.install(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE}, rows);
    }

    private static AlbumItemBinding item(AlbumFragment album, String url) {
        for (int i = 0; i < album.binding.recyclerView.getChildCount(); i++) {
            AlbumItemBinding item = DataBindingUtil.getBinding(album.binding.recyclerView.getChildAt(i));
            if (item != null && url.equals(item.getViewModel().getAlbumItem().get().getUrl())) {
                return item;
            }
        }
        return null;
    }
}

