package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.base.PageScript;
import app.core.base.WebViewManager;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;

/** A page's URL-style calls, swanAPI/<action>, reach the same APIs as its JSON-style ones. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private PageScript script;
    private JsBridge bridge;

    @Before
    public void setUp() {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/urlapp/pages/index");
        WebViewManager page = new WebViewManager(RuntimeEnvironment.getApplication());
        script = new PageScript(page);
        bridge = (JsBridge) shadowOf(page.getWebView()).getJavascriptInterface(JsBridge.NAME);
    }

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    private boolean dispatch(String action, String callback, String params) {
        return bridge.dispatch("swanAPI/" + action + "?callback=" + callback + "&params=" + Uri.encode(params));
    }

    @Test
    public void swanApiLinksRunThePagesApisAndAnswerTheirCallbacks() throws Exception {
        assertTrue(dispatch("writeFileSync", "written",
                "{\"filePath\":\"bdfile://usr/u.txt\",\"data\":\"via url\",\"encoding\":\"utf8\"}"));
        assertEquals("0", script.callback("written").getString("status"));

        assertTrue(dispatch("readFileSync", "read", "{\"filePath\":\"bdfile://usr/u.txt\",\"encoding\":\"utf8\"}"));
        assertEquals("via url", script.callback("read").getJSONObject("data").getString("data"));

        // An asynchronous API answers later through the cb of its params.
        assertTrue(dispatch("readFile", "taken", "{\"filePath\":\"bdfile://usr/u.txt\",\"cb\":\"onRead\"}"));
        JSONObject data = script.callback("onRead").getJSONObject("data");
        assertEquals("dmlhIHVybA==", data.getString("data"));

        // The API's own checks run as for a JSON-style call; a name no module has is refused.
        assertTrue(dispatch("readFileSync", "bad", "{}"));
        assertEquals("202", script.callback("bad").getString("status"));
        assertFalse(dispatch("noSuchApi", "none", "{}"));
        assertEquals(301, script.callback("none").getInt("status"));
    }
}
