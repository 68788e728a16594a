package app.fileloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.baidu.webkit.sdk.WebResourceRequest;
import com.baidu.webkit.sdk.WebResourceResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/** The page's requests for the app's own files are served from memory, then disk. */
@RunWith(RobolectricTestRunner.class)
public class StreamLoadMgrTest {

    /** The web kernel's request for a URL, as its client hands it on. */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static byte[] read(WebResourceResponse response) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = response.getData()) {
            byte[] buf = new byte[256];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    @After
    public void tearDown() {
        StreamLoadMgr.releaseCache();
    }

    @Test
    public void packageFileIsReadFromDiskThenServedFromMemory() throws Exception {
        File file = new File(StreamLoadMgr.CACHE_DIR, "apps/app1/pages/index.js");
        file.getParentFile().mkdirs();
        byte[] content = "Page({data: {}});".getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        String relative = file.getAbsolutePath().substring(StreamLoadMgr.FILES_DIR.length());
        String url = "http://" + StreamLoadMgr.HOST_NAME + "/internal_files" + relative;

        assertArrayEquals(content, read(StreamLoadMgr.interceptRequest(request(url))));
        // The bytes read reach the memory cache on the loader's writer thread.
        for (int i = 0; i < 200 && StreamLoadMgr.getCache(file) == null; i++) {
            Thread.sleep(10);
        }
        assertArrayEquals(content, StreamLoadMgr.getCache(file));

        file.delete();
        assertArrayEquals(content, read(StreamLoadMgr.interceptRequest(request(url))));
        StreamLoadMgr.releaseCache();
        assertNull(StreamLoadMgr.interceptRequest(request(url)));
    }

    @Test
    public void requestsOutsideTheAppsFilesAreLeftToTheKernel() throws Exception {
        File other = new File(RuntimeEnvironment.getApplication().getFilesDir(), "secret.txt");
        try (FileOutputStream out = new FileOutputStream(other)) {
            out.write(1);
        }
        // A file outside the package manager's folder, a path climbing out of the files folder,
        // and another host are not served.
        assertNull(StreamLoadMgr.interceptRequest(request("file://" + other.getAbsolutePath())));
        assertNull(StreamLoadMgr.interceptRequest(request(
                "http://" + StreamLoadMgr.HOST_NAME + "/internal_files/../secret.txt")));
        assertNull(StreamLoadMgr.interceptRequest(request("http://example.com" + other.getAbsolutePath())));
    }
}
