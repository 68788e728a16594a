package swan.api.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.base.PageScript;
import app.core.base.V8MasterManager;
import app.core.base.WebViewManager;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;

/** _naAccessibility answers the page's callback with the device's accessibility settings. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityApiTest {
    private PageScript script;

    @Before
    public void setUp() {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/a11y/pages/index");
        script = new PageScript(new WebViewManager(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void reduceMotionFollowsTheAnimationScale() throws Exception {
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "transition_animation_scale", "0.0");
        assertEquals("0", script.callJson("_naAccessibility", "isReduceMotionEnabled", "{\"cb\":\"onMotion\"}")
                .getString("status"));
        assertTrue(script.callback("onMotion").getJSONObject("data").getBoolean("reduceMotionEnabled"));

        script.call("_naAccessibility", "isScreenReaderEnabled", "{\"cb\":\"onReader\"}");
        assertFalse(script.callback("onReader").getJSONObject("data").getBoolean("screenReaderEnabled"));
    }

    @Test
    public void logicScriptReachesItThroughTheV8Master() throws Exception {
        V8MasterManager master = new V8MasterManager(RuntimeEnvironment.getApplication());
        Object module = master.getEngine().getJavascriptInterface("_naAccessibility");
        String answer = (String) module.getClass().getMethod("isScreenReaderEnabled", String.class)
                .invoke(module, "{\"cb\":\"onReader\"}");
        assertEquals("0", new JSONObject(answer).getString("status"));
        String script = master.getEngine().getEvaluatedScripts().get(0);
        assertTrue(script.startsWith("onReader("));
        JSONObject result = new JSONObject(new JSONArray("[" + script.substring(9, script.length() - 1) + "]").getString(0));
        assertFalse(result.getJSONObject("data").getBoolean("screenReaderEnabled"));
    }

    @Test
    public void callsWithoutCallbackAreRefused() throws Exception {
        assertEquals("202", script.callJson("_naAccessibility", "isReduceMotionEnabled", "{}").getString("status"));
    }
}
