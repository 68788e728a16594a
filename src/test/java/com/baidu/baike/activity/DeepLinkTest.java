package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.android.pushservice.PushMessageReceiver;

import com.baidu.baike.activity.scheme.SchemeActivity;
import com.baidu.baike.activity.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.testing.NetServer;

/**
 * Deep links: a baidubaike:// link opens SchemeActivity, which hands it to SchemeManager; before
 * the agreement it goes through the splash screen, a link SchemeManager can't route falls back to
 * MainActivity. A tap on a push notification opens the link its custom content carries.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void setUp() {
        NetServer.baseUrl();
        AppStart.freshStore();
    }

    @After
    public void tearDown() {
        AppStart.closeStore();
    }

    /** Opens the link and returns the screen it started; SchemeActivity is done with it. */
    private static Intent open(String link) {
        SchemeActivity activity = Robolectric.buildActivity(SchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void beforeTheAgreementTheLinkGoesThroughTheSplash() {
        Intent next = open("baidubaike://home/video");
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("baidubaike://home/video", next.getStringExtra(SplashActivity.SCHEME_URI_KEY));
    }

    @Test
    public void homeLinksChooseTheTab() {
        AppStart.acceptAgreement();
        Intent next = open("baidubaike://home/user?sfrom=push");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("key_bundle");
        assertEquals(MainActivity.TAB_USER, bundle.getInt("key_tab"));
        assertEquals("push", bundle.getString("key_sfrom"));

        Bundle task = open("baidubaike://task/gongyisanqi?phase=2&backUrl=https%3A%2F%2Fa.example%2F")
                .getBundleExtra("key_bundle");
        assertEquals(MainActivity.TAB_HOME, task.getInt("key_tab"));
        assertEquals("2", task.getString("key_gongyisanqi_phase"));
        assertEquals("https://a.example/", task.getString("key_gongyisanqi_backurl"));
    }

    @Test
    public void pushNotificationClickOpensItsLink() {
        AppStart.acceptAgreement();
        Intent click = new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICK)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_TITLE, "今日百科")
                .putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{\"scheme\":\"baidubaike://home/video\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(click);
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("baidubaike://home/video", link.getDataString());

        Intent next = open(link.getDataString());
        assertEquals(MainActivity.TAB_VIDEO, next.getBundleExtra("key_bundle").getInt("key_tab"));
    }

    @Test
    public void webLinkOpensTheWebPage() {
        AppStart.acceptAgreement();
        Intent next = open("baidubaike://web?url=https%3A%2F%2Fbaike.example%2Fitem%2F1&title=T"
                + "&custom_data=%7B%22isFullScreen%22%3A1%7D");
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://baike.example/item/1", next.getStringExtra("url_key"));
        assertEquals("T", next.getStringExtra("web_title"));
        assertTrue(next.getBooleanExtra("full_screen_key", false));
    }

    @Test
    public void linksThatDoNotRouteFallBackToMain() {
        AppStart.acceptAgreement();
        assertEquals(MainActivity.class.getName(),
                open("baidubaike://nosuchhost/x").getComponent().getClassName());
        // a web link without its url
        assertEquals(MainActivity.class.getName(),
                open("baidubaike://web?title=T").getComponent().getClassName());
    }
}
