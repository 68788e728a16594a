package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.AboutActivity;
import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.baike.activity.user.setting.SettingActivity;
import com.baidu.baike.activity.web.WebActivity;
import com.baidu.ufosdk.FeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.user.home.UserFragment;
import net.testing.NetServer;

/**
 * Settings, opened from the me tab: signed out it offers no sign-out; its items open About and the
 * policy pages in WebActivity, and feedback the feedback page; its update check (with the storage permission) tells that the app
 * is the latest version, the update service's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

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

    @Test
    public void settingsFromTheMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(R.id.tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserFragment user = (UserFragment) ((MainActivity.MainPagerAdapter)
                ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(2);
        ((UserViewModel) user.viewModel).getMOnSettingClick().execute();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
        assertFalse(settings.findViewById(R.id.btn_login_out).isShown());

        assertEquals(AboutActivity.class.getName(), click(settings, R.id.text_about, AboutActivity.class)
                .getComponent().getClassName());
        Intent web = click(settings, R.id.btn_privacy, WebActivity.class);
        assertEquals("https://docs.example/app/privacy_policy/privacy_policy.html", web.getStringExtra("url_key"));
        assertEquals(settings.getString(R.string.privacy_policy), web.getStringExtra("web_title"));
        settings.findViewById(R.id.btn_suggestion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedback = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(),
                settings.getPackageManager().resolveActivity(feedback, 0).activityInfo.name);
    }

    @Test
    public void updateCheckTellsTheLatestVersion() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.text_new_release).performClick();
        for (int i = 0; i < 40 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.showedToast(settings.getString(R.string.update_latest)));
    }

    /** Taps the item and gives the screen of that class that the tap started, or null. */
    private static Intent click(Activity activity, int id, Class<?> screen) {
        activity.findViewById(id).performClick();
        // the items' listeners drop a second tap until the main thread has run
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }
}
