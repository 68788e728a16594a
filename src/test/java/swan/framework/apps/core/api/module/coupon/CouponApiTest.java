package swan.framework.apps.core.api.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.baidu.searchbox.v8engine.V8Engine;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account3.AccountManager;
import app.config.ApiConfig;
import app.core.base.PageScript;
import app.core.base.SignIn;
import app.core.base.V8MasterManager;
import app.core.base.WebViewManager;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;
import server.StandInServer;

/** _naCoupon: the app's offers from the coupon service, taken once by a signed-in user and then held. */
@RunWith(RobolectricTestRunner.class)
public class CouponApiTest {
    private Activity activity;
    private PageScript script;
    private StandInServer server;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.signedOut(app);
        SwanInit.Companion.initContext(app);
        SwanInit.Companion.openScheme("baikeapp://swan/coupon/pages/index");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppController.getInstance().attachActivity(activity);
        script = new PageScript(new WebViewManager(activity));
        server = StandInServer.start();
        baseUrl = ApiConfig.baseUrl;
        ApiConfig.baseUrl = server.baseUrl().replaceAll("/+$", "");
    }

    @After
    public void tearDown() {
        ApiConfig.baseUrl = baseUrl;
        server.stop();
        AccountManager.getInstance().logout();
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void aSignedInUserTakesAnOfferOnceAndThenHoldsIt() throws Exception {
        script.call("_naCoupon", "getPlatformCoupons", "{\"cb\":\"offers\"}");
        JSONArray offers = script.callback("offers").getJSONObject("data").getJSONArray("list");
        assertEquals(2, offers.length());
        assertEquals("p100", offers.getJSONObject(0).getString("promotionId"));
        assertFalse(offers.getJSONObject(0).getBoolean("taken"));
        assertEquals("10004", script.callJson("_naCoupon", "takeCoupons", "{\"cb\":\"t0\",\"promotionId\":\"p100\"}")
                .getString("status"));

        SignIn.signIn(activity);
        script.call("_naCoupon", "takeCoupons", "{\"cb\":\"t1\",\"promotionId\":\"p100\"}");
        assertEquals("p100", script.callback("t1").getJSONObject("data").getString("promotionId"));
        script.call("_naCoupon", "takeCoupons", "{\"cb\":\"t2\",\"promotionId\":\"p100\"}");
        assertEquals("10001", script.callback("t2").getString("status"));
        script.call("_naCoupon", "takeCoupons", "{\"cb\":\"t3\",\"promotionId\":\"nope\"}");
        assertEquals("10001", script.callback("t3").getString("status"));

        script.call("_naCoupon", "getUserCoupons", "{\"cb\":\"mine\"}");
        JSONArray mine = script.callback("mine").getJSONObject("data").getJSONArray("list");
        assertEquals(1, mine.length());
        assertEquals("p100", mine.getJSONObject(0).getString("promotionId"));
        script.call("_naCoupon", "getPlatformCoupons", "{\"cb\":\"again\",\"withUserCoupons\":true}");
        offers = script.callback("again").getJSONObject("data").getJSONArray("list");
        assertTrue(offers.getJSONObject(0).getBoolean("taken"));
        assertFalse(offers.getJSONObject(1).getBoolean("taken"));
    }

    @Test
    public void theLogicScriptReachesItThroughTheV8MasterAndBadCallsAreRefused() throws Exception {
        V8Engine engine = new V8MasterManager(RuntimeEnvironment.getApplication()).getEngine();
        Object module = engine.getJavascriptInterface("_naCoupon");
        String answer = (String) module.getClass().getMethod("getPlatformCoupons", String.class)
                .invoke(module, "{\"cb\":\"v8\",\"couponAppKey\":\"other\"}");
        assertEquals("0", new JSONObject(answer).getString("status"));
        for (int i = 0; i < 3000 && engine.getEvaluatedScripts().isEmpty(); i++) {
            Thread.sleep(10);
        }
        String call = engine.getEvaluatedScripts().get(0);
        JSONObject result = new JSONObject(new JSONArray("[" + call.substring(3, call.length() - 1) + "]").getString(0));
        assertEquals(0, result.getJSONObject("data").getJSONArray("list").length());

        assertEquals("202", script.callJson("_naCoupon", "getUserCoupons", "{}").getString("status"));
        assertEquals("202", script.callJson("_naCoupon", "takeCoupons", "{\"cb\":\"x\"}").getString("status"));
    }
}
