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
import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.baike.activity.web.WebActivity;
import com.baidu.kc.network.Ad;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.UserInfo;
import com.baidu.kc.network.UsercenterHomeV1;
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
import app.flags.FlagsEntity;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import net.testing.NetServer;

/**
 * The me tab: signed out, the server's answer sends the user to the sign-in page (the sign-in
 * stand-in); once signed in there, the tab shows the user's profile and ads from the server.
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
        SwanAppController.getRuntime().clear();
        AppStart.closeStore();
    }

    /** Opens the me tab signed out and signs in on the sign-in page it opens; gives the tab's view. */
    private static View signInOnTheMeTab(MainActivity main) throws Exception {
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
        return ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(2);
    }

    @Test
    public void signedOutOpensSignInThenShowsTheProfile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        View me = signInOnTheMeTab(main);
        // the profile of /app/usercenter/usercenter/home for the signed-in user
        AppStart.waitForText(me, "百科小编");
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** The server's ads show in the header's ad card, a page each; a tap opens the web ad's link, or the mini-app ad's app. */
    @Test
    public void theAdsShowInTheHeaderAndATapOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ViewPager ads = signInOnTheMeTab(main).findViewById(R.id.ad_vp);
        for (int i = 0; i < 100 && ads.getChildCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, ads.getAdapter().getCount());
        assertTrue(ads.isShown());

        ads.getChildAt(0).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://baike.example/task", web.getStringExtra("url_key"));
        ads.getChildAt(1).performClick();
        assertEquals("sapp_zhiwu", SwanApp.get().getAppId());
        assertTrue(SwanApp.get().getLaunchInfo().getPage().startsWith("pages/index/index"));
    }

    /** A profile whose contribute flags come back empty shows no contribute entries instead of failing. */
    @Test
    public void aProfileWithEmptyContributeFlagsShowsNoContributeEntries() throws Exception {
        UsercenterHomeV1 home = new UsercenterHomeV1();
        home.userInfo = new UserInfo();
        home.userInfo.contributeFlags = "";
        home.adBanner = new Ad();
        UserViewModel viewModel = new UserViewModel(RuntimeEnvironment.getApplication());
        viewModel.onUserHomeLoaded(home, ErrorCode.SUCCESS);
        // the first home also asks for the discussions; their answer is awaited so it does not reach the next test
        for (int i = 0; i < 100 && viewModel.getUC().getFeedData().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(new FlagsEntity(false, false, false, false), viewModel.getMFlagsData().get());
    }
}
