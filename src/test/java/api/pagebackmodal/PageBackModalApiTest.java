package api.pagebackmodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.base.PageScript;
import app.core.base.WebViewManager;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;

/** _naUtils.enable/disablePageBackModal keep the modal a page shows before going back. */
@RunWith(RobolectricTestRunner.class)
public class PageBackModalApiTest {

    @Before
    public void setUp() {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/modal/pages/index");
    }

    @After
    public void tearDown() {
        PageBackModalManager.getInstance().clearConfig();
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void pageAsksTheUserThenKeepsItsModal() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageScript script = new PageScript(new WebViewManager(activity));
        assertEquals("0", script.callJson("_naUtils", "enablePageBackModal",
                "{\"cb\":\"onEnable\",\"title\":\"Sure?\"}").getString("status"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("0", script.callback("onEnable").getString("status"));

        PageBackModalConfig config = PageBackModalManager.getInstance().getConfig();
        assertEquals("Sure?", config.getTitle());
        assertEquals(activity.getString(com.baidu.baike.R.string.aiapps_yes), config.getConfirmText());

        script.call("_naUtils", "disablePageBackModal", "{\"cb\":\"onDisable\"}");
        assertEquals("0", script.callback("onDisable").getString("status"));
        assertNull(PageBackModalManager.getInstance().getConfig());
    }

    @Test
    public void componentModalNeedsNoScopeButDoesNotReplaceTheApis() throws Exception {
        PageScript script = new PageScript(new WebViewManager(RuntimeEnvironment.getApplication()));
        script.call("_naUtils", "enablePageBackModal", "{\"cb\":\"a\",\"invokeFrom\":\"api\"}");
        assertEquals("10005", script.callback("a").getString("status"));

        PageBackModalConfig apiModal = new PageBackModalConfig();
        apiModal.setInvokeFrom("api");
        PageBackModalManager.getInstance().setConfig(apiModal);
        script.call("_naUtils", "enablePageBackModal", "{\"cb\":\"b\",\"invokeFrom\":\"component\"}");
        assertEquals("0", script.callback("b").getString("status"));
        assertEquals(apiModal, PageBackModalManager.getInstance().getConfig());

        script.call("_naUtils", "disablePageBackModal", "{\"cb\":\"c\",\"invokeFrom\":\"component\"}");
        assertEquals(apiModal, PageBackModalManager.getInstance().getConfig());
        assertEquals("202", script.callJson("_naUtils", "disablePageBackModal", "{}").getString("status"));
    }
}
