package com.baidu.eureka.page.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.album.AlbumItemViewModel;
import app.album.AlbumSelectionCache;
import com.baidu.eureka.page.EurekaTest;
import com.baidu.eureka.page.FakeMediaStore;
import com.baidu.eureka.page.album.preview.PreviewFragment;

/**
 * The album picker's grid as its view model builds it from the device's images, picking under a
 * limit, and a tap that opens the preview of the local images.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest extends EurekaTest {

    @Test
    public void theGridShowsTheCameraAndLargeImagesAndPicksStopAtTheLimit() throws IOException {
        File first = File.createTempFile("first", ".jpg");
        File second = File.createTempFile("second", ".jpg");
        File third = File.createTempFile("third", ".jpg");
        File small = File.createTempFile("small", ".jpg");
        FakeMediaStore.install(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE},
                new Object[] {first.getPath(), 800, 600, 1000L},
                new Object[] {small.getPath(), 120, 600, 1000L},
                new Object[] {"/sdcard/gone.jpg", 800, 600, 1000L},
                new Object[] {second.getPath(), 0, 0, 1000L},
                new Object[] {third.getPath(), 800, 600, 1000L});
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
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
    }
}
