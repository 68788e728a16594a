package app.image.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.image.util.UriUtils;

/** The loader as ImageCropActivity uses it: memory first, disk for remote images, else a load. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Bitmap> loaded = new ArrayList<>();

    @After
    public void tearDown() {
        ImageLoader.release();
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private void load(Uri uri) throws InterruptedException {
        int before = loaded.size();
        ImageLoader.getInstance().loadBitmap(app, uri, loaded::add);
        for (int i = 0; i < 250 && loaded.size() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before + 1, loaded.size());
    }

    @Test
    public void localImagesAreScaledToTheTargetAndKeptInMemory() throws Exception {
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), png(400, 300));
        Uri uri = Uri.fromFile(file);
        ImageLoader.getInstance().setTargetSize(200 * 150);

        load(uri);
        Bitmap first = loaded.get(0);
        assertEquals(200, first.getWidth());
        assertEquals(150, first.getHeight());
        load(uri);
        assertSame(first, loaded.get(1));
        assertTrue(ImageLoader.getInstance().memoryCache.contains(UriUtils.toCacheKey(uri.toString())));

        load(Uri.fromFile(new File(file.getPath() + ".missing")));
        assertNull(loaded.get(2));
    }

    @Test
    public void remoteImagesAreFetchedOnceAndReadBackFromDisk() throws Exception {
        byte[] image = png(64, 64);
        int[] requests = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", exchange -> {
            requests[0]++;
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        try {
            Uri uri = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png");
            load(uri);
            assertNotNull(loaded.get(0));
            assertTrue(new File(ImageLoader.getInstance().getDiskCachePath(uri)).exists());

            // A new loader has an empty memory cache, so the bitmap comes from disk.
            ImageLoader.release();
            load(uri);
            assertEquals(64, loaded.get(1).getWidth());
            assertEquals(1, requests[0]);
        } finally {
            server.stop(0);
        }
    }
}
