/*
 * Uploads a local video file to a BOS bucket and key with session credentials, emitting the
 * resulting ETag to an RxJava subscriber. uploadVideo is the entry point: it reports a missing
 * file as an error, sends files up to PART_SIZE in one putObject call, and sends larger ones as a
 * multipart upload under the uploadId already carried by UploadInfo. Both paths run the network
 * work on the io scheduler and deliver the result on the Android main thread. The multipart path
 * reads the file in 5 MiB buffers, uploads each as a numbered part, collects the part ETags, then
 * completes the upload.
 */
package com.baidu.baike.activity.video.submit.bos;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.baidu.baike.common.net.UploadInfo;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.model.AbortMultipartUploadRequest;
import com.baidubce.services.bos.model.CompleteMultipartUploadRequest;
import com.baidubce.services.bos.model.InitiateMultipartUploadRequest;
import com.baidubce.services.bos.model.ListMultipartUploadsRequest;
import com.baidubce.services.bos.model.ListMultipartUploadsResponse;
import com.baidubce.services.bos.model.ListPartsRequest;
import com.baidubce.services.bos.model.ListPartsResponse;
import com.baidubce.services.bos.model.MultipartUploadSummary;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PartETag;
import com.baidubce.services.bos.model.PartSummary;
import com.baidubce.services.bos.model.PutObjectResponse;
import com.baidubce.services.bos.model.UploadPartRequest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BosManager {

    public static final String TAG = "BosManager";

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; it is both the size of each multipart part and the
     * threshold above which uploadVideo switches to multipart.
     */
    public static final long PART_SIZE = 1024 * 1024 * 5;

    /**
     * Created once in the constructor and shared by every upload and list call on this instance.
     */
    BosClient mClient;

    public BosManager(String accessKey, String secretKey, String sessionToken) {
        mClient = BosClientFactory.getBosClient(accessKey, secretKey, sessionToken);
    }

    public void putUploadObject(Subscriber<? super String> subscriber, final File file,
            final String bucketName, final String key) {
        Observable.just(file)
                .subscribeOn(Schedulers.io())
                .map(new Func1<File, String>() {
                    @Override
                    public String call(File file) {
                        PutObjectResponse response = mClient.putObject(bucketName, key, file);
                        // A null response yields an empty string rather than a null ETag;
                        // exceptions thrown by the client reach the subscriber's onError.
                        return response == null ? "" : response.getETag();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void putMultipartUploadObject(Subscriber<? super String> subscriber, final File file,
            final String bucketName, final String key, final String uploadId) {
        Observable.just(file)
                .subscribeOn(Schedulers.io())
                .map(new Func1<File, String>() {
                    @Override
                    public String call(File file) {
                        InitiateMultipartUploadRequest request
                                = new InitiateMultipartUploadRequest(bucketName, key);
                        ObjectMetadata metadata = new ObjectMetadata();
                        metadata.setContentType("video/mpeg4");
                        request.setObjectMetadata(metadata);
                        List<PartETag> partETags = new ArrayList<>();
                        // Ceiling division: a 12 MiB file gives 12 / 5 = 2 full parts plus a 2 MiB
                        // remainder, so partCount becomes 3.
                        int partCount = (int) (file.length() / PART_SIZE);
                        if (file.length() % PART_SIZE != 0) {
                            partCount++;
                        }
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(file);
                            for (int i = 0; i < partCount; i++) {
                                long filePosition = i * PART_SIZE;
                                // Every part is PART_SIZE except the last; for the 12 MiB file,
                                // part index 2 starts at 10 MiB and gets min(5, 2) = 2 MiB.
                                long curPartSize = (PART_SIZE < file.length() - filePosition ?
                                        PART_SIZE : file.length() - filePosition);
                                int readCount = 0;
                                final byte[] buffer = new byte[(int) curPartSize];
                                // A single read may return fewer bytes than asked, so reading
                                // repeats into the same buffer until the part is full or the
                                // stream ends.
                                do {
                                    int count = fis.read(buffer, readCount,
                                            (int) curPartSize - readCount);
                                    readCount += count;

                                    if (count < 0) {
                                        break;
                                    }
                                } while (readCount < curPartSize);
                                // Each part is held fully in memory, so up to PART_SIZE bytes are
                                // allocated per iteration.
                                ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
                                UploadPartRequest uploadPartRequest = new UploadPartRequest();
                                uploadPartRequest.setBucketName(bucketName);
                                uploadPartRequest.setKey(key);
                                uploadPartRequest.setUploadId(uploadId);
                                uploadPartRequest.setInputStream(bais);
                                uploadPartRequest.setPartSize(curPartSize);
                                // Part numbers start at 1, and partETags is filled in the same
                                // order, which is the order handed to the completion request.
                                uploadPartRequest.setPartNumber(i + 1);
                                partETags.add(mClient.uploadPart(uploadPartRequest).getPartETag());
                            }
                            fis.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Wrapping in a RuntimeException lets the map stage deliver the
                            // failure to onError; completion is then never attempted.
                            throw new RuntimeException(e);
                        } finally {
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                        // Reached only after every part has uploaded; the completion ETag is the
                        // value emitted to the subscriber.
                        return completeMultipartUpload(partETags, bucketName, key, uploadId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Returns an empty string when the completion call throws JSONException; other exceptions
     * propagate to the caller.
     */
    final String completeMultipartUpload(List<PartETag> partETags, String bucketName, String
            key, String uploadId) {
        String result = "";
        try {
            CompleteMultipartUploadRequest completeMultipartUploadRequest
                    = new CompleteMultipartUploadRequest(bucketName, key, uploadId, partETags);
            result = mClient.completeMultipartUpload(completeMultipartUploadRequest).getETag();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void abortMultipartUpload(String bucketName, String key, String uploadId) {
        AbortMultipartUploadRequest request
                = new AbortMultipartUploadRequest(bucketName, key, uploadId);
        mClient.abortMultipartUpload(request);
    }

    /**
     * Runs synchronously on the calling thread, unlike the upload methods, and prints each pending
     * upload's key and ID.
     */
    public void listMultipartUploads(String bucketName) {
        ListMultipartUploadsRequest request = new ListMultipartUploadsRequest(bucketName);
        ListMultipartUploadsResponse response = mClient.listMultipartUploads(request);
        for (MultipartUploadSummary summary : response.getMultipartUploads()) {
            System.out.println("Key: " + summary.getKey() + " UploadId: " + summary.getUploadId());
        }
    }

    /**
     * Also synchronous; prints the number and ETag of every part already stored for the given
     * upload.
     */
    public void listParts(String bucketName, String key, String uploadId) {
        ListPartsRequest request = new ListPartsRequest(bucketName, key, uploadId);
        ListPartsResponse listPartsResponse = mClient.listParts(request);
        for (PartSummary partSummary : listPartsResponse.getParts()) {
            System.out.println("PartNumber: " + partSummary.getPartNumber() + " ETag: " +
                    partSummary.getETag());
        }
    }

    /**
     * The size test is strict: a file of exactly 5,242,880 bytes goes through putUploadObject,
     * while one byte more goes multipart as two parts.
     */
    public void uploadVideo(final UploadInfo uploadInfo, final String filepath, Subscriber<? super
            String> rxSubscriber) {


        File file = new File(filepath);
        // A missing file is reported to the subscriber as an error.
        if (file == null || (!file.exists())) {
            // This error is delivered at once on the calling thread, not through the io and
            // main-thread schedulers used for uploads.
            Observable.<String>error(new FileNotFoundException(filepath)).subscribe(rxSubscriber);
            return;
        }

        if (file.length() > PART_SIZE) {
            putMultipartUploadObject(rxSubscriber, file, uploadInfo
                    .bucket, uploadInfo.key, uploadInfo.uploadId);
        } else {
            putUploadObject(rxSubscriber, file, uploadInfo.bucket, uploadInfo.key);
        }
    }

}
