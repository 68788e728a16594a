package app.api.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host has no lock-screen support (its activity checker supports no context): an unlock
 * request is granted at once, a background wait for it gets true without blocking, and the
 * frame's check on showing the app leaves the activity running and its updates flowing.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenHelperTest {

    @Test
    public void withoutLockScreenSupportUnlockIsGrantedAndTheFrameGoesOn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        LockScreenHelper.requestUnlock(activity, answers::add);
        assertEquals(1, answers.size());
        assertTrue(answers.get(0));

        ExecutorService worker = Executors.newSingleThreadExecutor();
        Future<Boolean> waited = worker.submit(() -> LockScreenHelper.isLockedBlocking(activity));
        assertTrue(waited.get(30, TimeUnit.SECONDS));
        worker.shutdown();

        LockScreenHelper.showLockScreenIfNeeded(activity);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertFalse(LockScreenHelper.isShowing());
    }
}
