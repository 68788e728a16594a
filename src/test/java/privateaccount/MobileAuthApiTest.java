package privateaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;
import com.baidu.swan.bdprivate.extensions.loginauthmobile.LoginServiceAgreementActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.account3.AccountManager;
import app.config.ApiConfig;
import app.core.base.PageScript;
import app.core.base.SignIn;
import app.core.base.WebViewManager;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;
import server.StandInServer;

/**
 * _naPrivateAccount: the mini-app's login status, bound phone and agreement page over the host's
 * account; _naPrivateBusiness: the products' prices for a signed-in user, the WeChat and Alipay
 * ids behind the user's consent.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileAuthApiTest {
    private Activity activity;
    private PageScript script;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.signedOut(app);
        SwanInit.Companion.initContext(app);
        SwanInit.Companion.openScheme("baikeapp://swan/account/pages/index");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppController.getInstance().attachActivity(activity);
        script = new PageScript(new WebViewManager(activity));
    }

    @After
    public void tearDown() {
        AccountManager.getInstance().logout();
        SwanAppController.getRuntime().clear();
        OneKeyLoginSdkCall.setSim(null, null);
    }

    private void signIn() throws InterruptedException {
        SignIn.signIn(activity);
    }

    @Test
    public void loginStatusFollowsTheHostAccountAndABoundPhoneIsReported() throws Exception {
        assertEquals("0", script.callJson("_naPrivateAccount", "getLoginStatus", "{\"cb\":\"s1\"}").getString("status"));
        assertEquals(MobileAuthApi.MODE_NORMAL, script.callback("s1").getJSONObject("data").getInt("loginStatus"));

        signIn();
        script.call("_naPrivateAccount", "getLoginStatus", "{\"cb\":\"s2\",\"from\":\"login\"}");
        assertEquals(MobileAuthApi.MODE_SHARED, script.callback("s2").getJSONObject("data").getInt("loginStatus"));

        script.call("_naPrivateAccount", "bindPhoneNumber", "{\"cb\":\"b\"}");
        assertEquals("0", script.callback("b").getString("status"));
    }

    @Test
    public void phoneNumberIsMaskedForTheQueryAndHandedOnWithTheUsersConsent() throws Exception {
        JSONObject refused = script.callJson("_naPrivateAccount", "queryPhoneNumberInfo", "{\"cb\":\"q0\"}");
        assertEquals("10004", refused.getString("status"));

        signIn();
        script.call("_naPrivateAccount", "queryPhoneNumberInfo", "{\"cb\":\"q1\"}");
        assertEquals("10001", script.callback("q1").getString("status"));

        SapiAccountManager.getInstance().getSession().phone = "13812345678";
        script.call("_naPrivateAccount", "queryPhoneNumberInfo", "{\"cb\":\"q2\"}");
        JSONObject masked = script.callback("q2");
        assertEquals("0", masked.getString("status"));
        assertEquals("138******78", masked.getJSONObject("data").getString("encryptPhoneNum"));

        script.call("_naPrivateAccount", "authorizeForPhoneNumber", "{\"cb\":\"a1\"}");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("13812345678", script.callback("a1").getJSONObject("data").getString("phone_number"));
        script.call("_naPrivateAccount", "getSharedAuthorizationInfo", "{\"cb\":\"sh\",\"scope\":\"mobile\"}");
        assertEquals("13812345678",
                script.callback("sh").getJSONObject("data").getJSONArray("phone_numbers").getString(0));
    }

    @Test
    public void callsWithoutWhatTheyNeedAreRefusedAndTheAgreementOpensItsPage() throws Exception {
        assertEquals("1001", script.callJson("_naPrivateAccount", "bindPhoneNumber", "{}").getString("status"));
        assertEquals("202", script.callJson("_naPrivateAccount", "getSharedAuthorizationInfo",
                "{\"cb\":\"x\"}").getString("status"));
        assertEquals("202", script.callJson("_naPrivateAccount", "showServiceAgreement", "{\"name\":\"n\"}")
                .getString("status"));
        assertFalse(script.callJson("_naPrivateAccount", "getLoginStatus", "not json").getString("status").equals("0"));

        assertEquals("0", script.callJson("_naPrivateAccount", "showServiceAgreement",
                "{\"name\":\"Terms\",\"url\":\"https://example.com/terms\"}").getString("status"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginServiceAgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/terms", page.getStringExtra("url"));
        assertEquals("Terms", page.getStringExtra("name"));
    }

    /** The price service is a billing stand-in on the stand-in server: it finds no better price than each product's. */
    @Test
    public void aSignedInUserGetsEachProductsPriceFromThePriceService() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            ApiConfig.baseUrl = server.baseUrl().replaceAll("/+$", "");
            String products = "[{\"productId\":\"p1\",\"price\":1200},{\"productId\":\"p2\",\"price\":800}]";
            String call = "{\"cb\":\"price\",\"productsInfo\":" + products + "}";
            assertEquals("10004", script.callJson("_naPrivateBusiness", "getOptimalPriceInfo", call).getString("status"));
            assertEquals("202", script.callJson("_naPrivateBusiness", "getOptimalPriceInfo",
                    "{\"cb\":\"price\",\"productsInfo\":\"p1\"}").getString("status"));

            signIn();
            script.call("_naPrivateBusiness", "getOptimalPriceInfo", call);
            JSONObject answer = script.callback("price");
            assertEquals("0", answer.getString("status"));
            JSONArray data = answer.getJSONObject("data").getJSONArray("data");
            assertEquals(2, data.length());
            assertEquals(800, data.getJSONObject(1).getInt("price"));

            ApiConfig.baseUrl = "http://127.0.0.1:1";
            script.call("_naPrivateBusiness", "getOptimalPriceInfo", "{\"cb\":\"down\",\"productsInfo\":" + products + "}");
            assertEquals("10002", script.callback("down").getString("status"));
        } finally {
            server.stop();
        }
    }

    /** The host has no WeChat or Alipay sign-in (their SDKs are not rebuilt): with consent, the call ends in its error. */
    @Test
    public void theWeChatAndAlipayIdsAskTheUsersConsentFirst() throws Exception {
        assertEquals("201", script.callJson("_naPrivateBusiness", "getWXOpenId", "{}").getString("status"));

        script.call("_naPrivateBusiness", "getWXOpenId", "{\"cb\":\"wx\"}");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject wx = script.callback("wx");
        assertEquals("10004", wx.getString("status"));
        assertEquals("WeChat sign-in is not available", wx.getString("message"));

        script.call("_naPrivateBusiness", "getAlipayUserId", "{\"cb\":\"ali\"}");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("10003", script.callback("ali").getString("status"));
    }

    /** The carrier's one-key login (a stand-in: no SIM card unless the test puts one in) behind the user's consent. */
    @Test
    public void theSimsTokenAndCarrierAreHandedOnOnlyWhenTheCarrierGivesBoth() throws Exception {
        assertEquals("0", script.callJson("_naPrivateAccount", "getSimPhoneToken", "{\"cb\":\"sim\"}").getString("status"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("1001", script.callback("sim").getString("status"));

        OneKeyLoginSdkCall.setSim("carrier-token-1", "CM");
        script.call("_naPrivateAccount", "getSimPhoneToken", "{\"cb\":\"sim2\"}");
        JSONObject answer = script.callback("sim2");
        assertEquals("0", answer.getString("status"));
        assertEquals("carrier-token-1", answer.getJSONObject("data").getString("token"));
        assertEquals("CM", answer.getJSONObject("data").getString("operator"));
    }

    @Test
    public void withoutTheUsersConsentTheCarrierIsNotAsked() throws Exception {
        OneKeyLoginSdkCall.setSim("carrier-token-1", "CM");
        script.call("_naPrivateAccount", "getSimPhoneToken", "{\"cb\":\"sim\"}");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("10005", script.callback("sim").getString("status"));
    }
}
