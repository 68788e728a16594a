package com.baidu.kc.library.bellenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.baidu.kc.library.videoview.KsVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.player.clarity.VideoViewFactory;
import app.player.model.PlayerInfo;
import player.core.PlayerLog;

/** The muted feed player as the home video lists use it: one group plays at a time. */
@RunWith(RobolectricTestRunner.class)
public class AutoMutePlayerTest {

    @After
    public void tearDown() {
        AutoMutePlayer.clearStoppables();
    }

    @Test
    public void playingOneGroupStopsTheOthersAndReportsItsStates() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayerLog.init(activity, false);
        new MediaPlayer().release();
        String url = "file:///sdcard/feed.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(9000, 0));
        AutoMutePlayer player = new AutoMutePlayer(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(player, new FrameLayout.LayoutParams(320, 180));
        activity.setContentView(root);

        List<String> events = new ArrayList<>();
        player.addStoppable(7, () -> events.add("own"));
        AutoMutePlayer.sStoppables.add(new android.util.Pair<>(3, () -> events.add("other group")));
        player.setPlayingStateChangeListener(state -> events.add(state.name()));

        player.play(new PlayerInfo(VideoViewFactory.TYPE_VIDEO, url));
        KsVideoView view = (KsVideoView) player.getChildAt(0);
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            view.mPlayer.handler.post(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("other group", "PLAYING"), events);
        assertEquals(9000, player.getDuration());

        player.release();
        assertEquals("IDLE", events.get(events.size() - 1));
    }
}
