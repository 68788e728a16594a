package swan.app.launch.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.embed.view.SwanAppEmbedViewTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.frame.SwanFrameProvider;
import app.home.launch.ScreenUtils;
import app.report.EventReporter;
import app.runtime.SwanAppController;
import app.swan.embed.SwanAppEmbedManager;
import app.view.LoadingView;

/**
 * The launch animation of a mini-app's cover: when the frame shows its cover the two loading dots
 * move (the second fades in while the first slides, then both swing), and when the cover goes the
 * animation stops with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchCircleAnimatorTest {
    private SwanAppEmbedView view;

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Test
    public void shownCoverMovesItsDotsUntilItIsHidden() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        view = SwanAppEmbedViewTest.newView(host, "baiduboxapp://swan/animapp/pages/index");
        SwanAppEmbedViewTest.launch(view.getEmbedId(), "animapp");
        SwanFrameProvider provider = SwanAppEmbedManager.getInstance().getEmbedLifecycle().getFrameProvider();

        provider.showLoadingView(true, null);
        LoadingView cover = provider.getLoadingView();
        assertNotNull(cover.container.getParent());
        assertTrue(EventReporter.getInstance().getMark("first_anim_start") > 0);

        // the entry step (240 ms): the second dot fades in while the first slides left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1f, cover.secondDot.getAlpha(), 0.01f);
        assertEquals(-ScreenUtils.dp2px(host, LaunchCircleAnimator.DOT_AMPLITUDE), cover.firstDot.getTranslationX(), 1f);

        // hiding the cover takes it off the screen and stops the dots
        cover.hide();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(cover.container.getParent());
        float stopped = cover.firstDot.getTranslationX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(stopped, cover.firstDot.getTranslationX(), 0.01f);
    }
}
