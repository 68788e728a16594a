package com.baidu.kc.library.bellenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.baidu.kc.library.videoview.BaseTextureView;
import com.baidu.kc.library.videoview.KsVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.player.clarity.VideoViewFactory;
import app.log.AppLogger;
import app.sp.SpHelper;
import app.player.model.PlayerInfo;
import player.core.BaseMediaPlayer;
import player.core.PlayerLog;

/** The pager player as the video detail and pager pages use it: play, progress ticks, pause. */
@RunWith(RobolectricTestRunner.class)
public class PagerPlayerTest {
    private FragmentActivity activity;
    private PagerPlayer player;
    private final List<Long> progress = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // What the application's start does for the player: preferences and the video cache.
        AppLogger.init(activity.getApplication());
        SpHelper.init(activity.getApplication());
        PlayerLog.init(activity, false);
        new MediaPlayer().release();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        player = new PagerPlayer(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(player, new FrameLayout.LayoutParams(320, 180));
        activity.setContentView(root);
        player.setPlayingTimeListener((position, duration) -> progress.add(duration));
    }

    private void settle() throws InterruptedException {
        for (int pass = 0; pass < 3; pass++) {
            for (int i = 0; i < player.getChildCount(); i++) {
                if (player.getChildAt(i) instanceof KsVideoView) {
                    BaseMediaPlayer engine = ((KsVideoView) player.getChildAt(i)).mPlayer;
                    CountDownLatch done = new CountDownLatch(1);
                    engine.handler.post(done::countDown);
                    assertTrue(done.await(5, TimeUnit.SECONDS));
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void playsASourceAndReportsProgressUntilPaused() throws Exception {
        String url = "file:///sdcard/lesson.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(20000, 0));
        player.play(new PlayerInfo(VideoViewFactory.TYPE_VIDEO, url));
        assertEquals(View.VISIBLE, player.getVisibility());
        settle();
        assertEquals(20000, player.getDuration());
        player.start();
        settle();
        assertTrue(player.isPlaying2());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(progress.isEmpty());
        assertEquals(Long.valueOf(20000), progress.get(progress.size() - 1));

        player.pause();
        settle();
        assertFalse(player.isPlaying2());
    }

    @Test
    public void anInvalidSourceIsRefusedAndAnotherRegisteredPlayerIsPaused() throws Exception {
        player.play(new PlayerInfo(VideoViewFactory.TYPE_VIDEO, ""));
        assertEquals(0, player.getDuration());

        List<String> paused = new ArrayList<>();
        PagerPlayer other = new PagerPlayer(activity);
        ((FrameLayout) player.getParent()).addView(other);
        other.registerPlayer(2, () -> paused.add("other"));
        player.registerPlayer(1, () -> paused.add("self"));
        player.play(new PlayerInfo(VideoViewFactory.TYPE_VIDEO, "file:///sdcard/none.mp4"));
        assertEquals(List.of("other"), paused);
        PagerPlayer.playerRegistry.clear();
    }

    @Test
    public void aNewRenderStyleIsMeasuredWhileTheVideoSizeStaysTheSame() throws Exception {
        String url = "file:///sdcard/lesson.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(20000, 0));
        player.play(new PlayerInfo(VideoViewFactory.TYPE_VIDEO, url));
        settle();
        KsVideoView videoView = (KsVideoView) player.mediaPlayer.getRenderView();
        // A square video, as the player's size callback leaves it.
        videoView.mVideoWidth = 640;
        videoView.mVideoHeight = 640;
        videoView.requestLayout();
        settle();
        assertEquals(320, videoView.getHeight());

        videoView.setRenderStyle(BaseTextureView.STYLE_MATCH_HEIGHT);
        settle();

        assertEquals(180, videoView.getWidth());
        assertEquals(180, videoView.getHeight());
    }
}
