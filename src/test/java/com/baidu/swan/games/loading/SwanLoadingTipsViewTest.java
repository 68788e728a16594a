package com.baidu.swan.games.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import com.baidu.baike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

/**
 * The game loading tips: tips come round again after the last one, and the tips view fades a tip
 * in after a second, keeps it two seconds and fades it out.
 */
@RunWith(RobolectricTestRunner.class)
public class SwanLoadingTipsViewTest {
    @Test
    public void aTipFadesInStaysAndFadesOutAndTipsComeRoundAgain() {
        SwanLoadingTips tips = new SwanLoadingTips();
        String first = tips.getNextLoadingTips();
        tips.getNextLoadingTips();
        assertEquals(first, tips.getNextLoadingTips());

        SwanLoadingTipsView view = new SwanLoadingTipsView(RuntimeEnvironment.getApplication());
        AtomicBoolean finished = new AtomicBoolean();
        view.setTipsAnimationFinishCallback(() -> {
            finished.set(true);
            return Unit.INSTANCE;
        });
        view.startTipsAppearAnimation(first);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(first, ((TextView) view.findViewById(R.id.aiapps_games_loading_tips_message)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertFalse(finished.get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(finished.get());
    }
}
