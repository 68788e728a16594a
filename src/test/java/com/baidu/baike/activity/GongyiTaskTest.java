package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.baidu.baike.activity.home.task.TaskGongyiFloatingView;
import com.baidu.baike.activity.user.LoginAuthListener;
import com.baidu.baike.activity.web.WebActivity;
import com.baidu.sapi2.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.account3.AccountManager;
import net.testing.NetServer;

/**
 * The gongyi task a link hands to MainActivity (phase and back url): signed out, the login toast
 * asks to sign in; signed in, the server's gongyi reward shows the floating view on the home tab,
 * whose tap opens the back url.
 */
@RunWith(RobolectricTestRunner.class)
public class GongyiTaskTest {
    private static final String BACK_URL = "https://gongyi.example/back";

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

    /** MainActivity as SchemeManager starts it for baidubaike://task/gongyisanqi. */
    private static MainActivity mainWithTask() {
        Bundle bundle = new Bundle();
        bundle.putInt("key_tab", MainActivity.TAB_HOME);
        bundle.putString("key_gongyisanqi_phase", "3");
        bundle.putString("key_gongyisanqi_backurl", BACK_URL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key_bundle", bundle);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void signedOutAsksToSignIn() {
        mainWithTask();
        // the toast's own layout, not in a window
        View toast = ShadowToast.getLatestToast().getView();
        assertTrue(hasText(toast, "登录后才能领取公益奖励哦"));
    }

    @Test
    public void signedInShowsTheFloatingViewThatLeadsBack() throws Exception {
        AccountManager.getInstance().loginWithSms(new LoginAuthListener());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) page.findViewById(android.R.id.edit)).setText("stand-in-user");
        page.findViewById(android.R.id.button1).performClick();

        MainActivity main = mainWithTask();
        View root = main.getWindow().getDecorView();
        AppStart.waitForText(root, "公益任务第3期 · 返回");
        TaskGongyiFloatingView floating = findFloating(root);
        assertTrue(floating.isShowing());

        floating.performClick();
        Intent back = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            back = next.getComponent() != null && next.getComponent().getClassName().equals(WebActivity.class.getName()) ? next : back;
        }
        assertEquals(BACK_URL, back.getStringExtra("url_key"));
    }

    private static boolean hasText(View view, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static TaskGongyiFloatingView findFloating(View view) {
        if (view instanceof TaskGongyiFloatingView) {
            return (TaskGongyiFloatingView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TaskGongyiFloatingView found = findFloating(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
