package com.baidu.kc.imageloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

import server.StandInServer;

/**
 * ImageLoaderHelper fetches a picture through Glide from the server and hands over the bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderHelperTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bitmapOfAServerPictureReachesTheCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<Bitmap> loaded = new AtomicReference<>();
        ImageLoaderHelper.Companion.getInstance().getBitmapFormUrl(context, server.baseUrl() + "static/cover.png", bitmap -> {
            loaded.set(bitmap);
            return kotlin.Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && loaded.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no bitmap", loaded.get());
        assertTrue(loaded.get().getWidth() > 0);
    }
}
