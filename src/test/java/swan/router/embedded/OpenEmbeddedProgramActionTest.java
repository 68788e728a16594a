package swan.router.embedded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.baidu.swan.apps.SwanAppHalfScreenActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.base.PageScript;
import app.core.base.WebViewManager;
import app.frame.ActivityListener;
import app.frame.AdResult;
import app.frame.ShownFrame;
import app.route.JsBridge;
import app.runtime.LaunchParams;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;
import net.testing.NetServer;

/**
 * A page opens another mini-app in a half screen, as _naRouter.openEmbeddedProgram or as a swanAPI
 * link: the running app is not opened again; another app opens, once the user allows the scope and
 * its packages are installed, in the half screen with the page and data the call names.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenEmbeddedProgramActionTest {
    private final ActivityListener frame = new ShownFrame() {
        private AdResult shown;

        @Override
        public AdResult getFrame() {
            if (shown == null) {
                shown = new AdResult(this, SwanApp.get());
            }
            return shown;
        }
    };

    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @After
    public void tearDown() {
        SwanAppController.getInstance().removeCallback(frame);
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void aPageOpensAnotherAppInTheHalfScreen() throws Exception {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/sapp_origin/pages/index");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppController.getInstance().attachActivity(activity);
        SwanAppController.getInstance().addEventListener(frame);
        WebViewManager manager = new WebViewManager(activity);
        PageScript page = new PageScript(manager);

        JsBridge bridge = (JsBridge) shadowOf(manager.getWebView()).getJavascriptInterface(JsBridge.NAME);
        assertTrue(bridge.dispatch("swanAPI/openEmbeddedProgram?callback=self&params="
                + Uri.encode("{\"appKey\":\"sapp_origin\",\"cb\":\"c0\"}")));
        assertEquals("202", page.callback("self").getString("status"));

        JSONObject call = new JSONObject().put("appKey", "sapp_card").put("path", "/pages/detail?id=7")
                .put("extraData", new JSONObject().put("k", "v")).put("cb", "opened");
        assertEquals("0", page.callJson("_naRouter", "openEmbeddedProgram", call.toString()).getString("status"));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("0", page.callback("opened").getString("status"));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SwanAppHalfScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("sapp_card", intent.getStringExtra(LaunchParams.M_APP_ID));
        assertEquals("1", intent.getStringExtra(LaunchParams.APP_VERSION_CODE));
        assertEquals("pages/detail?id=7", intent.getStringExtra(LaunchParams.M_PAGE));
        assertEquals("{\"k\":\"v\"}", intent.getStringExtra(LaunchParams.M_EXTRA_DATA));
    }
}
