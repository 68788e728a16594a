package app.api.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

import java.util.List;

import app.account3.AccountManager;
import app.config.ApiConfig;
import app.core.base.SignIn;
import app.core.base.V8MasterManager;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;
import server.StandInServer;

/** _naAccount of the app's logic script: the host account's state, and the login code and open id from its services. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {
    private Activity activity;
    private V8Engine engine;
    private Object account;
    private StandInServer server;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.signedOut(app);
        SwanInit.Companion.initContext(app);
        SwanInit.Companion.openScheme("baikeapp://swan/shop/pages/index");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppController.getInstance().attachActivity(activity);
        engine = new V8MasterManager(app).getEngine();
        account = engine.getJavascriptInterface("_naAccount");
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

    private JSONObject call(String method, String arg) throws Exception {
        String answer = arg == null ? (String) account.getClass().getMethod(method).invoke(account)
                : (String) account.getClass().getMethod(method, String.class).invoke(account, arg);
        return new JSONObject(answer);
    }

    /** What the script's callback of that name was called with, waiting up to half a minute. */
    private JSONObject callback(String name) throws Exception {
        List<String> scripts = engine.getEvaluatedScripts();
        for (int i = 0; i < 3000; i++) {
            for (String script : scripts) {
                if (script.startsWith(name + "(")) {
                    String arg = script.substring(name.length() + 1, script.length() - 1);
                    return new JSONObject(new JSONArray("[" + arg + "]").getString(0));
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("callback " + name + " never called");
    }

    @Test
    public void aSignedInUserGetsALoginCodeAndOneOpenIdPerApp() throws Exception {
        assertFalse(call("isLoginSync", null).getJSONObject("data").getBoolean("isLogin"));
        assertEquals("10004", call("getLoginCode", "{\"cb\":\"c0\"}").getString("status"));
        assertEquals("10004", call("getOpenId", "{\"cb\":\"o0\"}").getString("status"));
        call("checkSession", "{\"cb\":\"s0\"}");
        assertEquals("10004", callback("s0").getString("status"));
        call("checkBDUSS", "{\"cb\":\"b0\"}");
        assertFalse(callback("b0").getJSONObject("data").getBoolean("isValid"));

        SignIn.signIn(activity);
        assertTrue(call("isLoginSync", null).getJSONObject("data").getBoolean("isLogin"));
        assertTrue(call("isBaiduAccountSync", null).getJSONObject("data").getBoolean("isBaiduAccount"));
        call("getLoginCode", "{\"cb\":\"c1\"}");
        call("login", "{\"cb\":\"c2\"}");
        String first = callback("c1").getJSONObject("data").getString("code");
        assertNotEquals(first, callback("c2").getJSONObject("data").getString("code"));

        call("getOpenId", "{\"cb\":\"o1\"}");
        call("getOpenId", "{\"cb\":\"o2\"}");
        String openId = callback("o1").getJSONObject("data").getString("openid");
        assertEquals(openId, callback("o2").getJSONObject("data").getString("openid"));
        SwanInit.Companion.openScheme("baikeapp://swan/other/pages/index");
        call("getOpenId", "{\"cb\":\"o3\"}");
        assertNotEquals(openId, callback("o3").getJSONObject("data").getString("openid"));

        call("checkSession", "{\"cb\":\"s1\"}");
        assertEquals("0", callback("s1").getString("status"));
        call("getUnionBDUSS", "{\"cb\":\"u1\"}");
        assertEquals(AccountManager.getInstance().getBduss(), callback("u1").getJSONObject("data").getString("bduss"));
        call("sendRealNameInfo", "{\"cb\":\"r1\"}");
        assertEquals(AccountManager.getInstance().isLoginVerified(),
                callback("r1").getJSONObject("data").getBoolean("isRealName"));
    }

    @Test
    public void callsWithoutACallbackAreRefused() throws Exception {
        assertEquals("202", call("getLoginCode", "{}").getString("status"));
        assertEquals("202", call("checkSession", "not json").getString("status"));
    }
}
