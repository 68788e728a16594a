package com.baidu.swan.apps.optimization.quotasaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import app.runtime.EventNames;
import app.runtime.SwanAppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Messenger calls dispatched on the runtime renew the quota that the process switcher reports;
 * suspend-all needs both its own switch and kill-on-exit.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotaSaverTest {
    @Test
    public void aMessengerCallRenewsTheQuotaAndTheSwitchesFollowTheSettings() {
        QuotaSaver saver = QuotaSaver.INSTANCE;
        assertEquals(-1, saver.getOptSwitcher().getRemainingSeconds());

        SwanAppController.getInstance().register(saver.getSubscriber());
        SwanAppController.getInstance().dispatchEvent(EventNames.MESSENGER_CALL);
        assertEquals(300, saver.getOptSwitcher().getRemainingSeconds());

        ShadowSystemClock.advanceBy(2, TimeUnit.MINUTES);
        assertEquals(180, saver.getOptSwitcher().getRemainingSeconds());
        SwanAppController.getInstance().dispatchEvent(EventNames.MESSENGER_CALL);
        assertEquals(300, saver.getOptSwitcher().getRemainingSeconds());

        SharedPreferences prefs = saver.getConfig().preferences();
        assertFalse(saver.getOptSwitcher().canKillOnExit());
        prefs.edit().putBoolean("enabled", true).putBoolean("kill_on_exit", true).apply();
        assertTrue(saver.getOptSwitcher().canKillOnExit());
        assertFalse(saver.getOptSwitcher().canSuspendAll());
    }
}
