package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.baidu.baike.R;
import com.baidu.baike.component.push.NotificationEnableDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import net.testing.NetServer;

/**
 * The weekly notification dialog: with notifications off, the main screen opens it two seconds
 * after it starts, once a week; its "allow" opens the system's notification settings of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDialogTest {

    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @Before
    public void setUp() {
        AppStart.freshStore();
        AppStart.acceptAgreement();
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
    }

    @After
    public void tearDown() {
        AppStart.closeStore();
    }

    /** Starts the main screen and returns what it started in its first three seconds but the login ones. */
    private static Intent dialogStartedByMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(NotificationEnableDialog.class.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void shownOnceAWeekAndAllowOpensTheSettings() {
        Intent dialog = dialogStartedByMain();
        assertEquals("app_launch", dialog.getStringExtra(NotificationEnableDialog.EXTRA_FROM));
        // a later start in the same week does not ask again
        assertNull(dialogStartedByMain());

        NotificationEnableDialog page = Robolectric.buildActivity(NotificationEnableDialog.class, dialog).setup().get();
        page.findViewById(R.id.btn_dialog_right).performClick();
        assertTrue(page.isFinishing());
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(page.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
