package app.bos.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidubce.services.bos.model.UploadPartRequest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The upload thread puts a file of up to 5 MB in one request (larger ones go in parts, see
 * AudioUploadPresenterTest) and reports on the main thread; a refused upload keeps the status BOS gave.
 */
@RunWith(RobolectricTestRunner.class)
public class IxvoNorTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();
    private String contentMd5;

    private UploadRecord upload(int size, String accessKeyId) throws Exception {
        return upload(size, accessKeyId, 0);
    }

    /** From part resumeAt on; the parts before it were uploaded by an earlier run. */
    private UploadRecord upload(int size, String accessKeyId, int resumeAt) throws Exception {
        byte[] content = new byte[size];
        new Random(size).nextBytes(content);
        File file = folder.newFile();
        Files.write(file.toPath(), content);
        UploadRecord record = new UploadRecord();
        record.filePath = file.getPath();
        record.bucketName = "baike-audio";
        record.objectKey = "audio/" + size;
        record.uploadId = "upload-" + size;
        record.accessKeyId = accessKeyId;
        record.secretAccessKey = "sk";
        record.sessionToken = "token";
        IxvoNorTask task = new IxvoNorTask(record, true);
        for (int part = 1; part < resumeAt; part++) {
            UploadPartRequest earlier = new UploadPartRequest();
            earlier.setBucketName(record.bucketName);
            earlier.setKey(record.objectKey);
            earlier.setUploadId(record.uploadId);
            earlier.setInputStream(new ByteArrayInputStream(content, (part - 1) * 5242880, 5242880));
            earlier.setPartSize(5242880);
            earlier.setPartNumber(part);
            task.client.uploadPart(earlier);
            record.partNumber = part + 1;
        }
        task.setListener(new IxvoNorTask.UploadListener() {
            @Override
            public void onSuccess(UploadRecord r) {
                events.add("success");
            }

            @Override
            public void onStopped(UploadRecord r) {
                events.add("stopped");
            }

            @Override
            public void onFailure(UploadRecord r) {
                events.add("failure");
            }

            @Override
            public void onProgress(UploadRecord r, int progress) {
                events.add("progress " + progress);
            }
        });
        task.start();
        task.join();
        shadowOf(Looper.getMainLooper()).idle();
        contentMd5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content)));
        return record;
    }

    @Test
    public void aSmallFileGoesInOnePut() throws Exception {
        UploadRecord record = upload(300_000, "ak");
        assertEquals(UploadStatus.STATUS_SUCCESS, record.status);
        assertEquals(contentMd5, record.eTag);
        assertEquals(1, record.partCount);
        assertEquals("progress 100", events.get(events.size() - 2));
        assertEquals("success", events.get(events.size() - 1));
    }

    @Test
    public void aResumedUploadKeepsThePartsOfTheEarlierRun() throws Exception {
        UploadRecord record = upload(12_000_000, "ak", 2);
        assertEquals(UploadStatus.STATUS_SUCCESS, record.status);
        assertEquals(contentMd5, record.eTag);
        assertEquals(3, record.partCount);
    }

    @Test
    public void anEmptyFileIsNotUploadedAndFails() throws Exception {
        UploadRecord record = upload(0, "ak");
        assertEquals(UploadStatus.STATUS_FILE_ERROR, record.status);
        assertEquals(List.of("failure"), events);
    }

    @Test
    public void aRefusedUploadKeepsTheServiceStatusAndFails() throws Exception {
        UploadRecord record = upload(1000, "");
        assertEquals(403, record.status);
        assertTrue(events.contains("failure"));
    }
}
