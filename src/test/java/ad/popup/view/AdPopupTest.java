package ad.popup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.baidu.baike.R;

import app.core.event.bus.EventBus;
import app.core.game.ad.crius.model.AdInfo;
import swan.app.core.ads.common.util.AdScreenUtils;

/** The reward video's tip and pop-up card, driven by their timers and the panel's PopupEvents on the bus. */
@RunWith(RobolectricTestRunner.class)
public class AdPopupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void post(int type) {
        EventBus.provider.getInstance().post(new PopupEvent(type));
        idle(0);
    }

    @Test
    public void tipShowsItsStagesAndGuideByTimerAndEvents() {
        ImmersiveTipView tip = new ImmersiveTipView(app);
        new FrameLayout(app).addView(tip);
        List<View> clicked = new ArrayList<>();
        tip.setOutClickListener(clicked::add);

        tip.setStage(1, ImmersiveTipView.STAGE_PIE); // the pie in one second, the arrow hidden meanwhile
        assertEquals(View.GONE, tip.arrowImage.getVisibility());
        idle(999);
        assertEquals(View.GONE, tip.pieImage.getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, tip.pieImage.getVisibility());
        tip.pieImage.performClick();
        assertSame(tip.pieImage, clicked.get(0));
        post(PopupEvent.EVENT_PAUSE); // the panel is dragged: back to the arrow
        assertEquals(View.GONE, tip.pieImage.getVisibility());
        assertEquals(View.VISIBLE, tip.arrowImage.getVisibility());

        tip.startGuideTimer(3);
        assertEquals(View.VISIBLE, tip.guideText.getVisibility());
        post(PopupEvent.EVENT_DISMISS); // paused
        idle(10_000);
        assertEquals(View.VISIBLE, tip.guideText.getVisibility());
        post(PopupEvent.EVENT_RESUME);
        idle(3000 + ImmersiveTipView.FADE_DURATION);
        assertEquals(View.GONE, tip.guideText.getVisibility());

        tip.onProgressChanged(0.8f); // halfway from -4dp to 12dp
        assertEquals(AdScreenUtils.dp2px(-4f) + (AdScreenUtils.dp2px(12f) - AdScreenUtils.dp2px(-4f)) / 2,
                tip.layoutParams.bottomMargin);
        tip.release();
        tip.startGuideTimer(1);
        post(PopupEvent.EVENT_DISMISS); // no longer registered: the countdown is not paused
        idle(1000 + ImmersiveTipView.FADE_DURATION);
        assertEquals(View.GONE, tip.guideText.getVisibility());
    }

    @Test
    public void pieShownAgainAfterItFadedIsSeenAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImmersiveTipView tip = new ImmersiveTipView(activity);
        activity.setContentView(tip);
        tip.setStage(0, ImmersiveTipView.STAGE_PIE);
        idle(600 + ImmersiveTipView.DELAY_DURATION + ImmersiveTipView.FADE_DURATION);
        assertEquals(View.GONE, tip.pieImage.getVisibility());

        tip.setStage(0, ImmersiveTipView.STAGE_PIE);
        assertEquals(View.VISIBLE, tip.pieImage.getVisibility());
        assertEquals(1f, tip.pieImage.getAlpha(), 0f);
        tip.release();
    }

    @Test
    public void guideKeepsItsTextWhileItsCountdownTicks() {
        ImmersiveTipView tip = new ImmersiveTipView(app);
        tip.startGuideTimer(3);
        idle(1000);
        assertEquals(app.getString(R.string.swan_ad_immersive_guide_text), tip.guideText.getText().toString());
        tip.release();
    }

    @Test
    public void popupCardShowsAfterEightPlayingSecondsAndFadesWithTheScroll() {
        FrameLayout container = new FrameLayout(app);
        AdPopController controller = new AdPopController(container, new AdInfo("Game"));
        List<String> events = new ArrayList<>();
        controller.setListener(new AdPopController.PopupListener() {
            @Override
            public void onPopupClosed() {
                events.add("closed");
            }

            @Override
            public void onHeightChanged(int height) {
                events.add("height " + height);
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
            }

            @Override
            public void onCountdownUpdate(boolean isPlaying, boolean autoHide) {
            }
        });
        assertSame(controller.popView, container.getChildAt(0));

        idle(3000);
        post(PopupEvent.EVENT_HIDE); // the panel collapsed: the countdown waits for SHOW, not RESUME
        post(PopupEvent.EVENT_RESUME);
        idle(10_000);
        assertEquals(View.GONE, controller.popView.getVisibility());
        post(PopupEvent.EVENT_SHOW);
        idle(4999);
        assertEquals(View.GONE, controller.popView.getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, controller.popView.getVisibility());
        assertEquals("height " + controller.getPopHeight(), events.get(0));

        controller.onScrollChanged(1500, 2000, 100); // no fade before the card was interacted with
        assertEquals(1f, controller.popView.getAlpha(), 0f);
        controller.onPopupInteracted();
        assertEquals("closed", events.get(1));
        float end = 2000 - controller.getPopHeight();
        float start = 2000 * AdPopController.FADE_START_RATIO;
        controller.onScrollChanged(1600, 2000, 100);
        assertEquals(Math.max(0f, 1f - (end - 1600) / (end - start)), controller.popView.getAlpha(), 0.001f);
        controller.onScrollChanged(2000, 2000, 100); // scrolled out: hidden
        assertEquals(View.GONE, controller.popView.getVisibility());
        controller.destroy();
    }
}
