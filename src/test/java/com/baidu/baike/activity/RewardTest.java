package com.baidu.baike.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.LoginAuthListener;
import com.baidu.sapi2.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.account3.AccountManager;
import app.splash.RewardDialog;
import net.testing.NetServer;

/**
 * The sign-in rewards on the main screen: signed in, the server's task reward shows the sparks in
 * the popup at the bottom; when it closes, the sign-in reward dialog follows, and its OK claims
 * the wealth and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @Before
    public void setUp() {
        AppStart.freshStore();
        AppStart.acceptAgreement();
        AccountManager.getInstance().logout();
    }

    @After
    public void tearDown() {
        AccountManager.getInstance().logout();
        AppStart.closeStore();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void signInShowsThePopupThenTheRewardDialog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // the me tab's sign-in (UserViewModel.doLogin) through the sign-in stand-in's page
        AccountManager.getInstance().loginWithSms(new LoginAuthListener());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) page.findViewById(android.R.id.edit)).setText("stand-in-user");
        page.findViewById(android.R.id.button1).performClick();

        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(AppStart.text(popup.getContentView()), AppStart.text(popup.getContentView()).contains("获得2火花"));

        // the popup closes itself after about four seconds, then the dialog shows
        waitUntil(() -> !popup.isShowing() && ShadowDialog.getLatestDialog() instanceof RewardDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppStart.text(dialog.getWindow().getDecorView()).contains("获得10财富值"));

        dialog.findViewById(R.id.ok_btn).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertFalse(main.isFinishing());
    }
}
