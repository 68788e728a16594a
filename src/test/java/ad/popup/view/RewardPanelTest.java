package ad.popup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.core.game.ad.crius.model.AdInfo;
import app.game.ad.overlay.AdOverlayBuilder;
import swan.app.core.ads.common.util.AdScreenUtils;

/** The reward video's panel as its host shows it: the video plays, a tap opens the landing page, the web panel collapses and expands, close takes it off. */
@RunWith(RobolectricTestRunner.class)
public class RewardPanelTest {
    private static final String VIDEO = "file:///sdcard/ad.mp4";
    private final Application app = RuntimeEnvironment.getApplication();

    /** The host's side: the landing page in the panel's frame, clicks and removal recorded. */
    private static class Host implements AdOverlayBuilder {
        String openedUrl;
        JSONObject openedData;
        View removed;

        @Override
        public void initLanding(Context context, FrameLayout container, AdInfo adInfo) {
            TextView page = new TextView(context);
            page.setText(adInfo.getTitle());
            container.addView(page);
        }

        @Override
        public void openAdLanding(String url, JSONObject data) {
            openedUrl = url;
            openedData = data;
        }

        @Override
        public boolean isMuted() {
            return true;
        }

        @Override
        public boolean removeView(View contentView) {
            removed = contentView;
            ((ViewGroup) contentView.getParent()).removeView(contentView);
            return true;
        }

        @Override
        public int getWebViewScrollY() {
            return 0;
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** A panel for a twenty-second ad video, its close layout in a window. */
    private RewardPanel panelForATwentySecondVideo(String statsParams) {
        Fresco.initialize(app);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(20_000, 0));
        AdInfo ad = new AdInfo("Game");
        ad.videoUrl = VIDEO;
        ad.videoRatio = 16 / 9.0;
        ad.statsParams = statsParams;
        RewardPanel panel = new RewardPanel(app, ad, new Host());
        FrameLayout window = new FrameLayout(app);
        window.addView(panel.getCloseLayout());
        return panel;
    }

    @Test
    public void panelPlaysOpensLandingCollapsesExpandsAndCloses() {
        Fresco.initialize(app);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(20_000, 0));
        AdInfo ad = new AdInfo("Game");
        ad.videoUrl = VIDEO;
        ad.videoRatio = 16 / 9.0;
        ad.clickUrl = "https://ad.example/click";
        ad.costUrl = "https://ad.example/cost";
        ad.statsParams = "ad_id=7";
        Host host = new Host();
        RewardPanel panel = new RewardPanel(app, ad, host);
        FrameLayout window = new FrameLayout(app);
        window.addView(panel.getCloseLayout());

        assertEquals("Game", ((TextView) panel.rootLayout.getChildAt(0)).getText().toString());
        int expanded = AdScreenUtils.getScreenHeight(app);
        assertEquals(expanded, panel.webContainer.getTopMargin());

        panel.loadVideo(VIDEO);
        idle(0);
        assertTrue(panel.videoPlayer.isPlaying());
        assertTrue(panel.isMediaPlaying);
        assertEquals(View.INVISIBLE, panel.bottomLayout.getVisibility());
        assertEquals(20_000, panel.totalDuration);

        tap(panel.videoHolder); // a tap on the video: the host opens the landing page
        assertEquals("https://ad.example/click", host.openedUrl);
        assertEquals("https://ad.example/cost", host.openedData.optString("costUrl"));

        panel.closeButton.arrowImage.performClick(); // the tip's arrow collapses the panel
        idle(300);
        assertFalse(panel.isPanelExpanded);
        assertEquals(AdScreenUtils.dp2px(49f), panel.webContainer.getTopMargin());
        assertFalse(panel.videoPlayer.isPlaying());
        assertEquals(View.GONE, panel.adImageVIew.getVisibility());

        tap(panel.webContainer); // a tap on the collapsed web panel expands it and plays on
        idle(300);
        assertTrue(panel.isPanelExpanded);
        assertEquals(expanded, panel.webContainer.getTopMargin());
        assertTrue(panel.videoPlayer.isPlaying());
        assertEquals(View.VISIBLE, panel.adImageVIew.getVisibility());

        View layout = panel.getCloseLayout();
        panel.close(true);
        assertSame(layout, host.removed);
        assertNull(layout.getParent());
        assertNull(panel.getCloseLayout());
        assertNull(panel.rewardVideoPanel.getPlayer());
    }

    @Test
    public void guideShowsInTheLastSecondsOfTheVideo() {
        RewardPanel panel = panelForATwentySecondVideo("ad_id=8");

        panel.loadVideo(VIDEO);
        idle(0);
        assertTrue(panel.videoPlayer.isPlaying());
        idle(15_000); // five seconds left: no guide yet
        assertEquals(View.GONE, panel.closeButton.guideText.getVisibility());
        idle(1_500); // three and a half seconds left: the guide shows
        assertEquals(View.VISIBLE, panel.closeButton.guideText.getVisibility());
    }

    @Test
    public void closingWhilePlayingStopsTheProgressPolling() {
        RewardPanel panel = panelForATwentySecondVideo("ad_id=9");

        panel.loadVideo(VIDEO);
        idle(1_000);
        assertTrue(panel.mainThreadHandler.hasCallbacks(panel.mediaUpdateRunnable));
        panel.close(true);
        idle(1_000);
        assertFalse(panel.mainThreadHandler.hasCallbacks(panel.mediaUpdateRunnable));
    }
}
