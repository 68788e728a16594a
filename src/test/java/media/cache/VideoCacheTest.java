package media.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import player.core.PlayerLog;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest {

    @Test
    public void proxyFetchesOnceWithTheUserAgentThenServesTheCachedFile() throws Exception {
        byte[] video = new byte[20000];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) i;
        }
        // The origin answers on its own thread.
        List<String> agents = new CopyOnWriteArrayList<>();
        HttpServer origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        origin.createContext("/v.mp4", exchange -> {
            agents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            exchange.sendResponseHeaders(200, video.length);
            exchange.getResponseBody().write(video);
            exchange.close();
        });
        origin.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            VideoCache.cache = null;
            PlayerLog.init(app, false);
            String url = "http://127.0.0.1:" + origin.getAddress().getPort() + "/v.mp4";
            String proxyUrl = VideoCache.getCache("baike-agent").getProxyUrl(url);
            assertTrue(proxyUrl.startsWith("http://127.0.0.1:"));

            byte[] read;
            try (InputStream in = new URL(proxyUrl).openStream()) {
                read = in.readAllBytes();
            }
            assertArrayEquals(video, read);
            assertEquals(List.of("baike-agent"), agents);
            // The proxy files the download once its last byte has gone out, after the reader is done.
            long deadline = System.currentTimeMillis() + 30000;
            while (!VideoCache.cache.isCached(url) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertTrue(VideoCache.cache.isCached(url));
            assertTrue(VideoCache.cache.getProxyUrl(url).startsWith("file:"));

            VideoCache.delete(url);
            assertFalse(VideoCache.cache.isCached(url));
        } finally {
            origin.stop(0);
            VideoCache.cache.shutdown();
            VideoCache.cache = null;
        }
    }

    @Test
    public void volumeChangesRunTheCallbackUntilUnregistered() {
        Application app = RuntimeEnvironment.getApplication();
        int[] calls = {0};
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        assertTrue(VolumeMonitor.register(app, () -> calls[0]++));

        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        app.sendBroadcast(new Intent("android.intent.action.SCREEN_ON"));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);

        VolumeMonitor.unregister(app);
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
    }
}
