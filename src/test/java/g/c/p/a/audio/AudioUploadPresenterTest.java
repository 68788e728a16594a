package g.c.p.a.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.kc.network.HttpHelper;
import com.baidu.sapi2.CoreViewRouter;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import app.account3.AccountManager;
import app.bos.upload.UploadRecord;
import app.bos.upload.UploadStatus;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import net.testing.NetServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A recorded audio is uploaded as the publish page does it: the app server grants the upload
 * (media id, bucket, key, upload id, temporary keys), then the file goes to BOS in parts.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioUploadPresenterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSignedInUserUploadsAnAudioThatTheServerGranted() throws Exception {
        start();
        CoreViewRouter.getInstance().signIn("录音者");
        AccountManager.getInstance().refreshSession();

        byte[] audio = new byte[6 * 1024 * 1024];
        new Random(7).nextBytes(audio);
        File file = folder.newFile("record.aac");
        Files.write(file.toPath(), audio);
        UploadRecord record = upload(file, true);
        assertEquals(UploadStatus.STATUS_SUCCESS, record.status);
        assertEquals("baike-audio", record.bucketName);
        assertEquals(2, record.partCount);
        assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(audio))),
                record.eTag);
    }

    /** Signed out, the server refuses the grant, and the upload ends as failed with its reason. */
    @Test
    public void aSignedOutUsersUploadFails() throws Exception {
        start();
        File file = folder.newFile("record.aac");
        Files.write(file.toPath(), new byte[1024]);
        assertEquals("用户没有登录", upload(file, false).errorMessage);
    }

    private static void start() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppLogger.init(app);
        SpHelper.init(app);
        NetServer.baseUrl();
        HttpHelper.init(app, true, o -> { }, false);
    }

    /** Uploads as the publish page does; the answer, success or failure, must be the one expected. */
    private static UploadRecord upload(File file, boolean succeeds) throws Exception {
        AtomicReference<UploadRecord> done = new AtomicReference<>();
        AtomicReference<Boolean> succeeded = new AtomicReference<>();
        new AudioUploadPresenter(new UploadContract() {
            @Override
            public void onStart(UploadRecord uploadInfo) {
            }

            @Override
            public void onProgress(UploadRecord uploadInfo, int progress) {
            }

            @Override
            public void onSuccess(UploadRecord uploadInfo) {
                succeeded.set(true);
                done.set(uploadInfo);
            }

            @Override
            public void onError(UploadRecord uploadInfo) {
                succeeded.set(false);
                done.set(uploadInfo);
            }
        }, true).uploadAudioFile(file.getPath());

        long end = System.currentTimeMillis() + 30_000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull("no answer", done.get());
        assertEquals(succeeds, succeeded.get());
        return done.get();
    }
}
