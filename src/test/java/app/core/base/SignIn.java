package app.core.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.baidu.sapi2.activity.LoginActivity;

import org.robolectric.Robolectric;

import app.account3.AccountManager;
import app.account3.SapiInitializer;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;

/** Signs a test's user in, as the me tab's login does. */
public final class SignIn {

    private SignIn() {
    }

    /** Readies the host's account for a test, with no user signed in. */
    public static void signedOut(Application app) {
        AppGlobals.application = app;
        AppLogger.init(app);
        SpHelper.init(app);
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
        AccountManager.getInstance().logout();
    }

    /**
     * Signs in on the Pass stand-in's login page as the user of the stand-in server's data (an
     * answer of another test's server still in flight then keeps the session).
     */
    public static void signIn(Activity activity) throws InterruptedException {
        AccountManager.getInstance().loginWithSms(activity, null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) page.findViewById(android.R.id.edit)).setText("stand-in-user");
        page.findViewById(android.R.id.button1).performClick();
        for (int i = 0; i < 3000 && !AccountManager.getInstance().isLoggedIn(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(AccountManager.getInstance().isLoggedIn());
    }
}
