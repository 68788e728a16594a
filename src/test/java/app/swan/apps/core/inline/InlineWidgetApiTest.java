package app.swan.apps.core.inline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppResources;
import app.core.base.PageScript;
import app.core.base.WebViewManager;
import app.inlineinput.InlineInputController;
import app.page.fragment.GuideConfigModel;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;
import app.ui.keyboard.KeyboardPopup;

/**
 * A page's number input: _naNewInlineWidget.focus shows the app's keypad, its keys reach the
 * page's callback, and blur closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class InlineWidgetApiTest {
    private Activity activity;
    private WebViewManager webView;
    private PageScript script;

    @Before
    public void setUp() {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/inputapp/pages/index");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebViewManager(activity);
        script = new PageScript(webView);
        SwanAppController.getInstance().attachActivity(activity);
        GuideConfigModel page = new GuideConfigModel("pages/index", webView.getWebViewId(), null, "portrait");
        page.setContentView(webView.getRootView());
        SwanAppController.getInstance().setShownPage(page);
    }

    @After
    public void tearDown() {
        SwanAppController.getInstance().setShownPage(null);
        SwanAppController.getInstance().detachActivity(activity);
        SwanAppController.getRuntime().clear();
        webView.destroy();
    }

    private JSONObject event(String callback) throws Exception {
        return new JSONObject(script.callback(callback).getString("data"));
    }

    @Test
    public void focusShowsTheKeypadItsKeysReachThePageAndBlurHidesIt() throws Exception {
        assertEquals(202, script.callJson("_naNewInlineWidget", "focus",
                "{\"type\":\"digit\",\"position\":{\"top\":100}}").getInt("status"));
        assertEquals(0, script.callJson("_naNewInlineWidget", "focus", "{\"cb\":\"onInput\",\"componentId\":\"amount\","
                + "\"type\":\"digit\",\"position\":{\"left\":20,\"top\":100,\"width\":200,\"height\":40}}")
                .getInt("status"));
        shadowOf(Looper.getMainLooper()).idle();

        KeyboardPopup keypad = InlineInputController.getInstance().keyboardPopup;
        assertNotNull(keypad);
        assertTrue(keypad.isShowing());
        JSONObject shown = event("onInput");
        assertEquals("showKeyboard", shown.getString("eventName"));
        assertEquals(240, shown.getInt("keyboardHeight"));

        GridView keys = keypad.getContentView().findViewById(AppResources.IdRes2.keyboard_grid_view);
        keys.performItemClick(null, 4, 4);
        JSONObject five = event("onInput");
        assertEquals("customInput", five.getString("eventName"));
        assertEquals("input", five.getString("type"));
        assertEquals("5", five.getString("value"));
        // A digit input's keypad has the decimal point beside 0.
        keys.performItemClick(null, KeyboardPopup.SPECIAL_KEY_INDEX, KeyboardPopup.SPECIAL_KEY_INDEX);
        assertEquals(".", event("onInput").getString("value"));
        keys.performItemClick(null, KeyboardPopup.KEY_DELETE_INDEX, KeyboardPopup.KEY_DELETE_INDEX);
        JSONObject delete = event("onInput");
        assertEquals("delete", delete.getString("type"));
        assertFalse(delete.has("value"));

        assertEquals(0, script.callJson("_naNewInlineWidget", "blur", "{\"type\":\"digit\"}").getInt("status"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(keypad.isShowing());
        assertFalse(InlineInputController.getInstance().isPopupShowing());
        // The page closed the keypad itself: it is not told again.
        assertEquals("delete", event("onInput").getString("type"));
    }
}
