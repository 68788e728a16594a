package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.activity.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.splash.SplashAdManager;
import net.testing.NetServer;

/**
 * The splash ad: a start after the agreement asks the server for the day's ad and keeps it with
 * its image; the next start shows it with a countdown, whose skip opens MainActivity, while a tap
 * on the ad opens MainActivity with the ad's page in WebActivity on top.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @Before
    public void setUp() {
        AppStart.freshStore();
        AppStart.acceptAgreement();
    }

    @After
    public void tearDown() {
        AppStart.closeStore();
    }

    private static SplashActivity launchAndContinue() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
        return splash;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The first start fetches the ad and its image; it goes on to MainActivity, and the next start shows the ad. */
    private static SplashActivity adShown() throws InterruptedException {
        SplashActivity first = launchAndContinue();
        waitUntil(() -> first.isFinishing() && new SplashAdManager().getCachedAd() != null
                && new SplashAdManager().getCachedAd().localPath != null);
        while (shadowOf(first).getNextStartedActivity() != null) {
            // the first start's way on to MainActivity
        }
        SplashActivity splash = launchAndContinue();
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        waitUntil(() -> ((TextView) root.getChildAt(2)).getText().toString().startsWith("跳过"));
        return splash;
    }

    @Test
    public void tapOnTheAdOpensItsPageOverMain() throws Exception {
        SplashActivity splash = adShown();
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        TextView adButton = (TextView) root.getChildAt(3);
        assertEquals(View.VISIBLE, adButton.getVisibility());
        assertEquals("春日百科", adButton.getText().toString());

        adButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // started together, the web page last (on top); the shadow hands back the latest first
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains(NetServer.baseUrl() + "/page/ad?id=1"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensMain() throws Exception {
        SplashActivity splash = adShown();
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
