package app.welvinia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;


import org.json.JSONObject;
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
import app.frame.ActivityListener;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;

/**
 * The download center's api: a download asks the user for the download scope; refused, an APK is
 * rejected without a request; granted, the download goes to the host, which has no download center
 * and refuses it, and finds none of its tasks. Each failure answers the page's callback and is
 * reported.
 */
@RunWith(RobolectricTestRunner.class)
public class WelviNiaManagerApiTest {
    private Activity activity;
    private PageScript page;

    private final ActivityListener frame = new app.frame.ShownFrame();

    @Before
    public void setUp() {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/downloads/pages/index");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new PageScript(new WebViewManager(activity));
        SwanAppController.getInstance().addEventListener(frame);
    }

    @After
    public void tearDown() {
        SwanAppController.getInstance().removeCallback(frame);
        SwanAppController.getRuntime().clear();
    }

    private void answerScopeDialog(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("申请下载应用安装包（APK文件）", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The status of a call as the page makes it: _naHostDownloadManager.method(json). */
    private String call(String method, String json) throws Exception {
        return page.callJson("_naHostDownloadManager", method, json).getString("status");
    }

    @Test
    public void downloadsAreCheckedThenHandedToTheHost() throws Exception {
        assertEquals("202", call("query", "{\"cb\":\"q\"}"));
        assertEquals("202", call("download", "{\"cb\":\"d0\"}"));
        // The host keeps no download tasks: a task asked for is not found.
        assertEquals("0", call("query", "{\"taskID\":\"t1\",\"cb\":\"q1\"}"));
        assertEquals("1001", page.callback("q1").getString("status"));

        String apk = "{\"cb\":\"d1\",\"url\":\"http://127.0.0.1:1/tool\",\"name\":\"tool.apk\"}";
        assertEquals("0", call("download", apk));
        answerScopeDialog(DialogInterface.BUTTON_NEGATIVE);
        JSONObject rejected = page.callback("d1");
        assertEquals("1001", rejected.getString("status"));
        assertTrue(rejected.getString("message"), rejected.getString("message").endsWith(":不允许下载APK文件"));

        // The user's answer is kept: the next download is not asked again and stays refused.
        assertEquals("0", call("download", apk.replace("d1", "d2")));
        assertEquals("1001", page.callback("d2").getString("status"));

        SwanAppController.getRuntime().clear();
        SwanInit.Companion.openScheme("baikeapp://swan/granted/pages/index");
        String doc = "{\"cb\":\"d3\",\"url\":\"http://127.0.0.1:1/doc.pdf\",\"name\":\"doc.pdf\"}";
        assertEquals("0", call("download", doc));
        answerScopeDialog(DialogInterface.BUTTON_POSITIVE);
        JSONObject refused = page.callback("d3");
        assertEquals("1001", refused.getString("status"));
        assertEquals("下载失败", refused.getString("message"));
    }
}
