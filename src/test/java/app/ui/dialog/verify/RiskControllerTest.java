package app.ui.dialog.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.poly.util.param.PolyParam;
import com.baidu.poly.widget.PolyActivity;
import com.baidu.sapi2.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.account3.AccountManager;
import app.account3.SapiInitializer;
import app.globals.AppGlobals;
import app.pay.PayManager;
import app.pay.cashier.PayResultController;
import app.pay.cashier.RiskParams;
import app.pay.session.AuthIntents;
import app.pay.ui.PayCallback;
import app.tokencache.PrefsStore;
import app.tokencache.TradeToken;
import org.robolectric.shadows.ShadowActivity;

/**
 * The cashier's risk check on a host without the account's verify page: a login check shows the
 * server's risk text; a verify check cannot start, so the payment goes on and its unpaid answer
 * ends in the failure popup.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskControllerTest {
    private PolyActivity cashier;
    private Integer status;

    @Before
    public void setUp() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle order = new Bundle();
        order.putString("orderId", "o-9");
        PayManager.getInstance().pay(host, new PolyParam(order), (code, msg) -> status = code);
        Intent intent = shadowOf(host).getNextStartedActivity();
        cashier = Robolectric.buildActivity(PolyActivity.class, intent).setup().get();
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
    public void loginCheckWithoutVerifyPageShowsTheRiskText() {
        Map<String, String> info = new HashMap<>();
        info.put("riskTextual", "请升级后再付款");
        RiskParams params = new RiskParams(new Bundle());
        new RiskController("s-1", params, info).start(cashier, "LOGIN_REQUIRED", new PayCallback(cashier));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(holdsText(dialog.getWindow().getDecorView(), "请升级后再付款"));
        assertNull(status);
    }

    @Test
    public void verifyCheckThatCannotStartGoesOnToTheUnpaidAnswer() {
        Bundle extras = new Bundle();
        extras.putString("orderId", "o-9");
        extras.putString("passVerify", "old");
        RiskParams params = new RiskParams(extras);
        new RiskController("s-2", params, new HashMap<>()).start(cashier, "PASS_CHECK_VERIFY", new PayCallback(cashier));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("PASS_CHECK_VERIFY", extras.getString("logicType"));
        assertNull(extras.getString("passVerify"));
        assertTrue(PayResultController.getInstance().failurePopup.isShowing());
    }

    @Test
    public void aLoginOnTheVerifyPageFetchesTheTradeTokenOfTheSignedInAccount() {
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
        AccountManager.getInstance().loginWithSms(cashier, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(cashier).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(android.R.id.edit)).setText("payer");
        login.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountManager.getInstance().isLoggedIn());
        ResolveInfo verifyPage = new ResolveInfo();
        verifyPage.activityInfo = new ActivityInfo();
        verifyPage.activityInfo.packageName = cashier.getPackageName();
        verifyPage.activityInfo.name = "VerifyActivity";
        shadowOf(cashier.getPackageManager()).addResolveInfoForIntent(
                new Intent(AuthIntents.ACTION_VERIFY).setPackage(cashier.getPackageName()), verifyPage);
        assertFalse(PrefsStore.getInstance().contains(TradeToken.getTokenKey()));

        Bundle extras = new Bundle();
        extras.putString("orderId", "o-9");
        RiskController controller = new RiskController("s-3", new RiskParams(extras), new HashMap<>());
        controller.start(cashier, "LOGIN_REQUIRED", new PayCallback(cashier));
        ShadowActivity.IntentForResult verify = shadowOf(cashier).getNextStartedActivityForResult();
        assertEquals("login", verify.intent.getStringExtra("cmd"));
        controller.onActivityResult(cashier, verify.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("cmd", "login").putExtra("resultCode", 200));

        String token = PrefsStore.getInstance().getString(TradeToken.getTokenKey(), "");
        assertFalse(token.isEmpty());
        assertEquals(token, TradeToken.getToken());
        AccountManager.getInstance().logout();
        assertEquals("", TradeToken.getTokenKey());
    }
}
