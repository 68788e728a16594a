package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.baidu.baike.R;
import com.baidu.sapi2.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account3.AccountManager;
import net.testing.NetServer;

/**
 * The me tab: signed out, the server's answer sends the user to the sign-in page (the sign-in
 * stand-in); once signed in there, the tab shows the user's profile from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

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

    @Test
    public void signedOutOpensSignInThenShowsTheProfile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(R.id.tab_user).performClick();
        Intent login = null;
        for (int i = 0; i < 100 && login == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; login == null && (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                login = next.getComponent().getClassName().equals(LoginActivity.class.getName()) ? next : null;
            }
        }
        assertTrue(login != null);

        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) page.findViewById(android.R.id.edit)).setText("stand-in-user");
        page.findViewById(android.R.id.button1).performClick();
        assertTrue(AccountManager.getInstance().isLoggedIn());

        View me = ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(2);
        // the profile of /app/usercenter/usercenter/home for the signed-in user
        AppStart.waitForText(me, "百科小编");
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
