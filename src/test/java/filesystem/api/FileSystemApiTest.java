package filesystem.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.core.base.PageScript;
import app.core.base.WebViewManager;
import app.core.swan.framework.file.FileExecutor;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;

/** A page's _naFileSystem calls reach FileSystemApi through the WebView bridge and answer back. */
@RunWith(RobolectricTestRunner.class)
public class FileSystemApiTest {
    private PageScript script;

    @Before
    public void setUp() {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/fsapp/pages/index");
        script = new PageScript(new WebViewManager(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    private JSONObject call(String method, String json) throws Exception {
        return script.callJson("_naFileSystem", method, json);
    }

    private JSONObject callback(String name) throws Exception {
        return script.callback(name);
    }

    @Test
    public void pageWritesAndReadsItsFilesBothWays() throws Exception {
        assertEquals("0", call("writeFileSync",
                "{\"filePath\":\"bdfile://usr/a.txt\",\"data\":\"héllo\",\"encoding\":\"utf8\"}").getString("status"));
        JSONObject read = call("readFileSync", "{\"filePath\":\"bdfile://usr/a.txt\",\"encoding\":\"utf8\"}");
        assertEquals("héllo", read.getJSONObject("data").getString("data"));

        JSONObject taken = call("appendFile", "{\"filePath\":\"bdfile://usr/a.txt\",\"data\":\"IQ==\","
                + "\"__dataType\":\"base64\",\"cb\":\"onAppend\"}");
        assertEquals("0", taken.getString("status"));
        assertEquals("0", callback("onAppend").getString("status"));

        call("readFile", "{\"filePath\":\"bdfile://usr/a.txt\",\"cb\":\"onRead\"}");
        JSONObject data = callback("onRead").getJSONObject("data");
        assertEquals("base64", data.getString("dataType"));
        assertEquals("aMOpbGxvIQ==", data.getString("data"));
    }

    @Test
    public void twoCallsQueuedTogetherEachAnswerTheirOwnCallback() throws Exception {
        CountDownLatch first = new CountDownLatch(1);
        CountDownLatch second = new CountDownLatch(1);
        try {
            FileExecutor.getInstance().execute(() -> hold(first), "hold");
            call("writeFileSync", "{\"filePath\":\"bdfile://usr/a.txt\",\"data\":\"mine\",\"encoding\":\"utf8\"}");
            call("readFile", "{\"filePath\":\"bdfile://usr/a.txt\",\"encoding\":\"utf8\",\"cb\":\"onRead\"}");
            FileExecutor.getInstance().execute(() -> hold(second), "hold");
            call("writeFile", "{\"filePath\":\"bdfile://usr/b.txt\",\"data\":\"x\",\"cb\":\"onWrite\"}");
            first.countDown();
            assertEquals("mine", callback("onRead").getJSONObject("data").getString("data"));
        } finally {
            first.countDown();
            second.countDown();
        }
        assertEquals("0", callback("onWrite").getString("status"));
    }

    private static void hold(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void badCallsAreRefusedWithTheirReasons() throws Exception {
        assertEquals("202", call("writeFile", "{\"filePath\":\"bdfile://usr/a\",\"data\":\"x\"}").getString("status"));
        assertEquals("202", call("readFileSync", "{}").getString("status"));
        assertEquals("202", call("statSync", "not json").getString("status"));

        JSONObject outside = call("writeFileSync", "{\"filePath\":\"bdfile://tmp/a\",\"data\":\"x\"}");
        assertEquals("1001", outside.getString("status"));
        assertEquals("writeFileSync:fail permission denied, open, bdfile://tmp/a", outside.getString("message"));
        assertTrue(call("writeFileSync", "{\"filePath\":\"bdfile://usr/../../x\",\"data\":\"x\"}")
                .getString("message").contains("permission denied"));
        assertTrue(call("readFileSync", "{\"filePath\":\"bdfile://usr/none\"}")
                .getString("message").contains("no such file"));
        assertTrue(call("writeFileSync", "{\"filePath\":\"bdfile://usr/a\",\"data\":\"x\",\"encoding\":\"koi8\"}")
                .getString("message").contains("invalid encoding"));
    }

    @Test
    public void directoriesFollowTheirRules() throws Exception {
        assertTrue(call("mkdirSync", "{\"dirPath\":\"bdfile://usr/d/e\"}").getString("message").contains("no such file"));
        assertEquals("0", call("mkdirSync", "{\"dirPath\":\"bdfile://usr/d/e\",\"recursive\":true}").getString("status"));
        assertTrue(call("mkdirSync", "{\"dirPath\":\"bdfile://usr/d\"}").getString("message").contains("already exists"));
        call("writeFileSync", "{\"filePath\":\"bdfile://usr/d/f.txt\",\"data\":\"1\"}");
        assertEquals("[\"e\",\"f.txt\"]", call("readdirSync", "{\"dirPath\":\"bdfile://usr/d\"}")
                .getJSONObject("data").getJSONArray("files").toString());

        JSONObject stat = call("statSync", "{\"path\":\"bdfile://usr/d\"}").getJSONObject("data");
        assertEquals(0040000, stat.getInt("mode") & 0170000);
        assertTrue(call("unlinkSync", "{\"filePath\":\"bdfile://usr/d\"}").getString("message").contains("not permitted"));
        assertTrue(call("rmdirSync", "{\"dirPath\":\"bdfile://usr/d\"}").getString("message").contains("not empty"));
        assertEquals("0", call("rmdirSync", "{\"dirPath\":\"bdfile://usr/d\",\"recursive\":true}").getString("status"));
        assertTrue(call("accessSync", "{\"path\":\"bdfile://usr/d\"}").getString("message").contains("no such file"));
    }

    @Test
    public void savedFilesAreListedAndRemoved() throws Exception {
        File tmp = new File(RuntimeEnvironment.getApplication().getFilesDir(), "swan_fs/fsapp/tmp/pic.png");
        tmp.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(new byte[]{1, 2, 3});
        }
        String saved = call("saveFileSync", "{\"tempFilePath\":\"bdfile://tmp/pic.png\"}")
                .getJSONObject("data").getString("savedFilePath");
        assertTrue(saved.startsWith("bdfile://store/") && saved.endsWith(".png"));

        call("getSavedFileList", "{\"cb\":\"onList\"}");
        JSONObject file = callback("onList").getJSONObject("data").getJSONArray("fileList").getJSONObject(0);
        assertEquals(saved, file.getString("filePath"));
        assertEquals(3, file.getInt("size"));

        call("getFileInfo", "{\"filePath\":\"" + saved + "\",\"cb\":\"onInfo\"}");
        assertEquals("5289df737df57326fcdd22597afb1fac",
                callback("onInfo").getJSONObject("data").getString("digest"));

        call("removeSavedFile", "{\"filePath\":\"" + saved + "\",\"cb\":\"onRemove\"}");
        assertEquals("0", callback("onRemove").getString("status"));
        assertTrue(call("accessSync", "{\"path\":\"" + saved + "\"}").getString("message").contains("no such file"));
    }

    @Test
    public void zipsUnpackInsideTheTargetOnly() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("in/a.txt"));
            zip.write("A".getBytes());
            zip.closeEntry();
        }
        File zipFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "swan_fs/fsapp/usr/z.zip");
        zipFile.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(zipFile)) {
            out.write(bytes.toByteArray());
        }
        call("unzip", "{\"zipFilePath\":\"bdfile://usr/z.zip\",\"targetPath\":\"bdfile://usr\",\"cb\":\"onUnzip\"}");
        assertEquals("0", callback("onUnzip").getString("status"));
        assertEquals("A", call("readFileSync", "{\"filePath\":\"bdfile://usr/in/a.txt\",\"encoding\":\"utf8\"}")
                .getJSONObject("data").getString("data"));
    }

    @Test
    public void pagesOfNoLaunchedAppAreStopped() throws Exception {
        SwanAppController.getRuntime().clear();
        JSONObject refused = call("accessSync", "{\"path\":\"bdfile://usr\"}");
        assertEquals("1001", refused.getString("status"));
    }
}
