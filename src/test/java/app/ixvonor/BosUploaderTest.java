package app.ixvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.service.runtime.locator.ServiceLocator;
import app.file.FileInfo;
import app.fileupload.FileUploadBridge;
import app.storage.prefs.PrefStore2;
import net.testing.NetServer;

/**
 * The host's upload bridge, as the registry hands it out: a file is named, the server's
 * credentials for that name come back over the host's HttpClient, and with them the file goes to
 * BOS; without a session token nothing is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class BosUploaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void credentialsFromTheServerUploadTheFile() throws Exception {
        NetServer.baseUrl();
        Context context = RuntimeEnvironment.getApplication();
        FileUploadBridge bridge = ServiceLocator.getService(FileUploadBridge.class);
        assertTrue(bridge instanceof BosUploader);

        CompletableFuture<Object[]> answer = new CompletableFuture<>();
        bridge.chooseFile(context, null, "/sdcard/DCIM/photo.jpg",
                (result, objectName) -> answer.complete(new Object[]{result, objectName}));
        Object[] got = answer.get(30, TimeUnit.SECONDS);
        String objectName = (String) got[1];
        assertTrue(objectName, objectName.endsWith(".jpg"));
        JSONObject credentials = ((JSONObject) got[0]).getJSONObject("data").getJSONObject(objectName);
        assertEquals("swan-comment", credentials.getString("bucket"));
        // the server's Date taught the client its clock offset for the next request
        assertNotEquals(Long.MIN_VALUE, PrefStore2.getInstance().getLong(BosUploader.TIME_DELTA_COMMENT_KEY, Long.MIN_VALUE));

        File photo = folder.newFile("photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        FileInfo info = new FileInfo();
        info.bucket = credentials.getString("bucket");
        info.objectName = objectName;
        info.endpoint = credentials.getString("endpoint");
        info.accessKey = credentials.getString("ak");
        info.secretKey = credentials.getString("sk");
        assertFalse(bridge.validateFile(photo.getPath(), info, "image/jpeg"));
        info.sessionToken = credentials.getString("token");
        assertTrue(bridge.validateFile(photo.getPath(), info, "image/jpeg"));
    }

    @Test
    public void aFileWithoutExtensionGetsAGeneratedName() throws Exception {
        NetServer.baseUrl();
        CompletableFuture<String> name = new CompletableFuture<>();
        ServiceLocator.getService(FileUploadBridge.class).chooseFile(RuntimeEnvironment.getApplication(), null,
                "/sdcard/Download/notes", (result, objectName) -> name.complete(objectName));
        String objectName = name.get(30, TimeUnit.SECONDS);
        assertFalse(objectName, objectName.contains("/"));
    }
}
