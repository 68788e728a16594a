package player.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.baidu.kc.library.videoview.KsVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.player.clarity.VideoViewFactory;
import media.cache.VideoCache;
import player.overlay.tips.TipScheduler;

/**
 * The player as the library makes it: VideoViewFactory builds a KsVideoView and hands it out as the
 * KsVideoPlayer behind the VideoPlayer interface; commands run in order on BaseMediaPlayer's thread
 * and the callbacks reach the listener on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private Application app;
    private final List<String> events = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PlayerLog.init(app, true);
        // Robolectric's media shadow sets itself up with its first player; made here on the main
        // thread, the media infos the tests add are kept for the players made on the player thread.
        new MediaPlayer().release();
    }

    private VideoPlayer createPlayer() {
        FrameLayout container = new FrameLayout(app);
        container.addView(new View(app));
        VideoPlayer player = VideoViewFactory.createVideoView(container, VideoViewFactory.TYPE_VIDEO);
        assertNotNull(player);
        assertSame(container.getChildAt(1), player.getRenderView());
        player.setListener(new PlayerListener() {
            @Override public void onPrepared() { record("prepared"); }
            @Override public void onCompletion() { record("completion"); }
            @Override public void onSeekComplete() { record("seek"); }
            @Override public void onBufferingUpdate(int percent) { }
            @Override public void onBufferStart() { record("bufferStart"); }
            @Override public void onBufferEnd() { record("bufferEnd"); }
            @Override public void onFirstFrame() { record("firstFrame"); }
            @Override public void onError(int what) { record("error " + what); }
        });
        return player;
    }

    private void record(String event) {
        events.add(event);
        threads.add(Thread.currentThread());
    }

    private static void addMedia(String url, int duration) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, 0));
    }

    /**
     * Lets the player thread run what is queued, twice over (the engine posts its callbacks to that
     * thread while it handles a command), then runs what it posted to the main thread.
     */
    private static void settle(VideoPlayer player) throws InterruptedException {
        BaseMediaPlayer engine = ((KsVideoView) player.getRenderView()).mPlayer;
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            engine.handler.post(done::countDown);
            assertTrue(done.await(30, TimeUnit.SECONDS));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsThroughTheVideoCacheProxyAndReportsOnTheMainThread() throws Exception {
        String url = "http://127.0.0.1:9/clip.mp4";
        VideoPlayer player = createPlayer();
        player.setOption("User-Agent", "baike-test");
        String proxied = VideoCache.getCache("baike-test").getProxyUrl(url);
        assertTrue(proxied.startsWith("http://127.0.0.1:"));
        addMedia(proxied, 5000);

        assertTrue(player.checkFlagOption(url, true, false));
        settle(player);

        assertEquals(List.of("prepared"), events);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertEquals(5000, player.getDuration());
        // Prepared with a start requested but no surface yet: playback waits for the surface.
        assertFalse(player.isPlaying());
        player.start();
        settle(player);
        assertTrue(player.isPlaying());
    }

    @Test
    public void seeksBeforePreparationAreDroppedAndLaterOnesRun() throws Exception {
        String url = "file:///sdcard/clip.mp4";
        addMedia(url, 8000);
        VideoPlayer player = createPlayer();
        // The player thread is held until both commands are queued, so the seek lands behind the
        // prepare and before the preparation completes, whatever the machine's load.
        BaseMediaPlayer engine = ((KsVideoView) player.getRenderView()).mPlayer;
        CountDownLatch queued = new CountDownLatch(1);
        engine.handler.post(() -> {
            try {
                queued.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        assertTrue(player.checkOption(url, 1));
        // Queued behind the prepare, but preparation completes asynchronously: the seek is dropped.
        player.seekTo(3000);
        queued.countDown();
        settle(player);
        assertEquals(List.of("prepared"), events);
        assertEquals(0, player.getCurrentPosition());
        player.seekTo(4000);
        settle(player);
        assertEquals(List.of("prepared", "seek"), events);
        assertEquals(4000, player.getCurrentPosition());

        player.stop();
        settle(player);
        // A stop clears the prepared state, so position reads 0 and start is refused.
        assertEquals(0, player.getCurrentPosition());
        player.start();
        settle(player);
        assertFalse(player.isPlaying());
    }

    @Test
    public void playerErrorsReachTheListenerWithoutACompletion() throws Exception {
        String url = "file:///sdcard/broken.mp4";
        addMedia(url, 8000);
        VideoPlayer player = createPlayer();
        player.checkOption(url, 1);
        settle(player);
        BaseMediaPlayer engine = ((KsVideoView) player.getRenderView()).mPlayer;
        engine.onError(engine.mediaPlayer, 1, -1004);
        engine.onCompletion(engine.mediaPlayer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("prepared", "error 1"), events);
    }

    @Test
    public void aVideoThatCannotBeOpenedReportsAnError() throws Exception {
        String url = "file:///sdcard/missing.mp4";
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("no such file"));
        VideoPlayer player = createPlayer();
        player.checkOption(url, 1);
        settle(player);
        assertEquals(List.of("error 1"), events);
    }

    @Test
    public void tipPointsFireOnThePlayingTimeAndOnceOnlyWhenTheyAreMarks() throws Exception {
        String url = "file:///sdcard/tips.mp4";
        addMedia(url, 10000);
        VideoPlayer player = createPlayer();
        player.checkOption(url, 1);
        settle(player);
        player.start();
        settle(player);
        List<String> tips = new ArrayList<>();
        TipScheduler scheduler = new TipScheduler(player, (type, position, duration) -> tips.add(type + "@" + position / 1000));
        // Type 5 fires once at 3 s; type 2 counts back from the end and fires once inside the last 2 s.
        scheduler.addTipPoint(TipScheduler.TYPE_PROGRESS, 3000);
        scheduler.addTipPoint(TipScheduler.TYPE_PAUSE, 2000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(9500));
        assertEquals(List.of("5@3", "2@8"), tips);
        scheduler.release();
    }
}
