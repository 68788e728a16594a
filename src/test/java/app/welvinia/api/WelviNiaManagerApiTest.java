package app.welvinia.api;

import static app.context.AppContextHolder.setAppContext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.baidu.baike.activity.AppStart;
import com.baidu.baike.activity.scheme.SchemeActivity;
import com.baidu.baike.testing.Screens;
import com.baidu.swan.game.ad.downloader.model.DownloadState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import ad.download.manager.DownloadManager;
import app.core.base.PageScript;
import app.page.fragment.SwanAppLightFrameWebFragment;
import app.route.AppContextHolder;
import app.runtime.SwanAppController;
import net.testing.NetServer;

/**
 * The download center's api, called from a page of an app the openswan link opened: a download
 * asks the user for the download scope; refused, an APK is rejected without a request; granted, the
 * download goes to the host's download manager, which fetches it from the server; the page queries
 * the task and opens its file. Each failure answers the page's callback and is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class WelviNiaManagerApiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> container;
    private PageScript page;

    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @Before
    public void setUp() throws Exception {
        // The host's context statics hold the first test's Application; each test has its own.
        AppContextHolder.appContext = app;
        setAppContext(app);
        AppStart.freshStore();
        AppStart.acceptAgreement();
        Robolectric.buildActivity(SchemeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("baidubaike://openswan?url="
                + Uri.encode("baikeapp://swan/sapp_shiwu/pages/index/index?from=scheme")))).setup();
        Intent[] started = new Intent[1];
        Screens.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().startsWith("com.baidu.swan.apps.SwanApp")) {
                started[0] = next;
            }
            return started[0] != null;
        });
        container = Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName())
                .asSubclass(Activity.class), started[0]).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page = new PageScript(((SwanAppLightFrameWebFragment) SwanAppController.getInstance().getShownPage()).mCurWebViewManager);
    }

    @After
    public void tearDown() {
        container.pause().stop().destroy();
        SwanAppController.getRuntime().clear();
        DownloadManager.instance.destroy();
        AppStart.closeStore();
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

    /** The server's page downloaded as the page asks, the scope granted: its task once its query reports it complete. */
    private JSONObject downloaded() throws Exception {
        String url = NetServer.baseUrl() + "/static/doc.html";
        assertEquals("0", call("download", "{\"cb\":\"d\",\"url\":\"" + url + "\",\"name\":\"doc.html\"}"));
        answerScopeDialog(DialogInterface.BUTTON_POSITIVE);
        JSONObject task = page.callback("d").getJSONObject("data");
        assertEquals(url, task.getString("taskID"));
        for (int i = 0; i < 300 && task.getInt("status") != DownloadState.DOWNLOADED.value(); i++) {
            Thread.sleep(100);
            assertEquals("0", call("query", "{\"taskID\":\"" + url + "\",\"cb\":\"q" + i + "\"}"));
            task = page.callback("q" + i).getJSONObject("data");
        }
        assertEquals(DownloadState.DOWNLOADED.value(), task.getInt("status"));
        return task;
    }

    @Test
    public void downloadsAreCheckedBeforeTheHost() throws Exception {
        assertEquals("202", call("query", "{\"cb\":\"q\"}"));
        assertEquals("202", call("download", "{\"cb\":\"d0\"}"));
        // A task the host's download manager does not have is not found.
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
    }

    @Test
    public void aDownloadIsQueuedInTheHostsManagerQueriedAndItsFileOpened() throws Exception {
        JSONObject task = downloaded();
        File file = new File(DownloadManager.instance.findDownload(task.getString("taskID")).getPath());
        assertEquals(new File(app.getFilesDir(), "download/doc.html"), file);
        assertEquals(file.length(), task.getLong("progress"));
        assertEquals(file.length(), task.getLong("size"));

        assertEquals("0", call("openFile", "{\"taskID\":\"" + task.getString("taskID") + "\",\"cb\":\"o\"}"));
        assertEquals("0", page.callback("o").getString("status"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the file as the mini-app host's file provider shares it, which the viewer reads
        assertEquals(Uri.parse("content://com.baidu.baike.swan.fileprovider/download/doc.html"), view.getData());
        try (InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>长城的历史</h1>"));
        }
        // shared the same way, through the share sheet
        assertEquals("0", call("shareFile", "{\"taskID\":\"" + task.getString("taskID") + "\",\"cb\":\"s\"}"));
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(view.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void openingAnUnknownTaskOrAGoneFileFails() throws Exception {
        assertEquals("0", call("openFile", "{\"taskID\":\"t1\",\"cb\":\"o1\"}"));
        JSONObject unknown = page.callback("o1");
        assertEquals("1002", unknown.getString("status"));
        assertEquals("下载任务不存在", unknown.getString("message"));

        String taskId = downloaded().getString("taskID");
        assertTrue(new File(DownloadManager.instance.findDownload(taskId).getPath()).delete());
        assertEquals("0", call("openFile", "{\"taskID\":\"" + taskId + "\",\"cb\":\"o2\"}"));
        JSONObject gone = page.callback("o2");
        assertEquals("1001", gone.getString("status"));
        assertEquals("文件不存在", gone.getString("message"));
    }
}
