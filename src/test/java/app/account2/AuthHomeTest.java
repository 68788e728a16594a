package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.nlog.NLogConfig;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account3.AccountManager;
import app.account3.SapiInitializer;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.log2.NLog;
import app.sp.SpHelper;
import server.StandInServer;

/**
 * The certification home: the first tap on "certify" only notes that the status was seen, the next
 * asks for the user protocol, whose signing on the stand-in server opens the region step; once the
 * certification waits for review, a tap shows the waiting status instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthHomeTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppLogger.init(app);
        SpHelper.init(app);
        server = StandInServer.start();
        AppGlobals.sessionToken = server.baseUrl();
        SpHelper.getInstance().putStringForKey(AppPreference.DEBUG_HOST, server.baseUrl());
        SpHelper.getInstance().putBooleanForKey(AppPreference.HAS_SHOW_AUTH_DIALOG, false);
        HttpHelper.init(app, true, o -> { }, false);
        NLog.init(app, new NLogConfig.Builder().build(), false);
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
        StandInLogin.signIn("newcomer");
        AuthRequestManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        AccountManager.getInstance().logout();
        AuthRequestManager.getInstance().clear();
        server.stop();
        NLog.initialized = false;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private JsonObject record() {
        return server.data().object("celebrities").getAsJsonObject("bduss-newcomer");
    }

    private static boolean holdsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theProtocolIsSignedBeforeTheRegionStepAndAWaitingReviewShowsItsStatus() throws InterruptedException {
        Intent intent = new Intent(app, ContainerActivity.class);
        intent.putExtra("fragment", AuthHomeFragment.class.getCanonicalName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        AuthHomeFragment home = (AuthHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);

        home.binding.submitButton.performClick();
        settle();
        assertNull(home.protocolDialog);
        assertTrue(SpHelper.getInstance().getBooleanForKey(AppPreference.HAS_SHOW_AUTH_DIALOG));

        home.binding.submitButton.performClick();
        settle();
        assertTrue(home.protocolDialog.isShowing());
        home.protocolDialog.findViewById(R.id.btn_dialog_right).performClick();
        settle();
        assertEquals(1, record().get("userProtocol").getAsInt());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthAreaFragment.class.getCanonicalName(), next.getStringExtra("fragment"));

        record().getAsJsonObject("audit").addProperty("authStatus", 1);
        record().getAsJsonObject("audit").addProperty("desc", "");
        home.binding.submitButton.performClick();
        settle();
        assertTrue(home.auditDialog.isShowing());
        assertTrue(holdsText(home.auditDialog.getWindow().getDecorView(), app.getString(R.string.auth_entry_cert_wait)));
    }
}
