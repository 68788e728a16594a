package app.account3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.baidu.baike.activity.user.LoginAuthListener;
import com.baidu.kc.conf.AppPreference;
import com.baidu.sapi2.activity.LoginActivity;
import com.baidu.sapi2.result.GetUserInfoResult;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.auth.util.AuthUtils;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.rxbus.RxBus;
import app.rxbus.Subscribe;
import app.sp.SpHelper;

/** Login from the me tab through the Pass stand-in's page, the session the app carries, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final LoginListenerManager.LoginListener listener = new LoginListenerManager.LoginListener() {
        @Override
        public void onLoggedIn() {
            events.add("in");
        }

        @Override
        public void onLoggedOut() {
            events.add("out");
        }
    };
    private Application app;

    public class BusEvents {
        @Subscribe(eventKey = 1000)
        public void loggedIn() {
            events.add("bus1000");
        }

        @Subscribe(eventKey = 1001)
        public void loggedOut() {
            events.add("bus1001");
        }

        @Subscribe(eventKey = 1002)
        public void userInfoFetched() {
            events.add("bus1002");
        }

        @Subscribe(eventKey = 2000)
        public void loginFailed(Integer code) {
            events.add("bus2000");
        }
    }

    private final BusEvents bus = new BusEvents();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppLogger.init(app);
        SpHelper.init(app);
        // the user-info fetch runs on the calling thread, so a sign-in's fetches end before it returns
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // as the app's start does (BaikeAppInitializer.initApp)
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
        AccountManager.getInstance().logout();
        RxBus.getInstance().register(bus);
        LoginListenerManager.getInstance().addListener(listener);
        events.clear();
    }

    @After
    public void tearDown() {
        RxBus.getInstance().unregister(bus);
        LoginListenerManager.getInstance().removeListener(listener);
        AccountManager.getInstance().logout();
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /** The login page the stand-in opened, built. */
    private ActivityController<LoginActivity> openedLoginPage() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    /** Signs in on the opened login page and waits for the user info the session brings. */
    private void signInAs(String name) throws InterruptedException {
        LoginActivity page = openedLoginPage().get();
        ((EditText) page.findViewById(android.R.id.edit)).setText(name);
        page.findViewById(android.R.id.button1).performClick();
        assertTrue(page.isFinishing());
        for (int i = 0; i < 500 && !events.contains("bus1002"); i++) {
            Thread.sleep(10);
        }
        assertTrue(events.contains("bus1002"));
    }

    @Test
    public void loginFromTheMeTabSignsInThroughTheStandInAndLogoutClearsTheSession() throws InterruptedException {
        AccountManager manager = AccountManager.getInstance();
        assertFalse(manager.isLoggedIn());
        assertEquals("", manager.getBduss());

        // UserViewModel.doLogin
        manager.loginWithSms(new LoginAuthListener());
        signInAs("stand-in-user");

        assertTrue(manager.isLoggedIn());
        assertEquals("stand-in-user", manager.getDisplayName());
        assertEquals("bduss-stand-in-user", manager.getBduss());
        assertFalse(manager.getUid().isEmpty());
        assertEquals("bduss-stand-in-user", AppGlobals.appDataDir);
        assertTrue(AuthUtils.Companion.buildCookie().endsWith("; BDUSS=bduss-stand-in-user"));
        assertEquals("stand-in-user", SpHelper.getInstance().getStringForKey(AppPreference.ACCOUNT_UNAME));
        assertTrue(events.contains("in"));
        assertTrue(events.contains("bus1000"));

        CookieManager.getInstance().setCookie("http://127.0.0.1/", "BDUSS=bduss-stand-in-user");
        events.clear();
        manager.logout();

        assertFalse(manager.isLoggedIn());
        assertNull(manager.getAccountInfo());
        assertEquals("", manager.getBduss());
        assertEquals("", AppGlobals.appDataDir);
        assertEquals("", SpHelper.getInstance().getStringForKey(AppPreference.ACCOUNT_UNAME));
        assertFalse(CookieManager.getInstance().hasCookies());
        assertFalse(AuthUtils.Companion.buildCookie().contains("BDUSS"));
        assertEquals(List.of("bus1001", "out"), events);
    }

    @Test
    public void closingTheLoginPageLeavesTheUserSignedOutAndTellsTheMeTab() {
        AccountManager.getInstance().loginWithSms(new LoginAuthListener());
        openedLoginPage().get().onBackPressed();

        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals(List.of("bus2000"), events);
    }

    @Test
    public void aUserInfoAnswerForAnotherAccountIsDropped() throws Throwable {
        AccountManager manager = AccountManager.getInstance();
        manager.loginWithType(AccountManager.EXTRA_USERNAME_LOGIN, null);
        signInAs("reader");
        assertEquals("", manager.getPortrait());

        GetUserInfoResult late = new GetUserInfoResult();
        late.uid = "another";
        late.portrait = "p1";
        manager.onUserInfoFetched(late);
        assertEquals("", manager.getPortrait());

        late.uid = manager.getUid();
        manager.onUserInfoFetched(late);
        assertEquals("p1", manager.getPortrait());
    }
}
