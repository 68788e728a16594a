/*
 * Uploads one local file to a BOS bucket on its own thread, using a client built from the record's
 * session credentials. run checks the file and counts its 5 MiB parts, then sends a file of up to
 * 5 MiB in one put and a larger one part by part, resuming from record.partNumber and ending with
 * a complete request. The UploadRecord is the shared state: this class and the two progress
 * callbacks write status, sizes, part number and ETag into it. Outcomes and progress go to the
 * listener directly on this thread, or as runnables posted to the main looper when a main handler
 * exists.
 */
package app.bos.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.kc.bos.StopRequestException;
import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.model.CompleteMultipartUploadRequest;
import com.baidubce.services.bos.model.CompleteMultipartUploadResponse;
import com.baidubce.services.bos.model.InitiateMultipartUploadRequest;
import com.baidubce.services.bos.model.ListPartsRequest;
import com.baidubce.services.bos.model.ListPartsResponse;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PartETag;
import com.baidubce.services.bos.model.PartSummary;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.baidubce.services.bos.model.PutObjectResponse;
import com.baidubce.services.bos.model.UploadPartRequest;
import com.baidubce.services.bos.model.UploadPartResponse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传线程
 */
public class IxvoNorTask extends Thread {

    /** 用于回调通知调用者 */
    public UploadListener listener;
    /**
     * Upload state shared with the progress callbacks; run and the upload methods write status,
     * sizes, part number, ETag and error details into it, and the listener receives this same
     * object.
     */
    public UploadRecord record;
    /**
     * Set only when the constructor is asked to use the main thread; every notification path
     * checks it first and posts to the main looper when it is non-null.
     */
    public Handler mainHandler;
    public BosClient client;
    /**
     * Assigned by prepareFile once filePath is non-empty; the upload methods read from it and rely
     * on prepareFile having run first.
     */
    public File sourceFile;

    /**
     * The BOS client is built here from the record's access key, secret key and session token, so
     * those must be filled in before construction.
     */
    public IxvoNorTask(UploadRecord uploadRecord, boolean isUseMainHandler) {
        record = uploadRecord;
        client = BosClientFactory.createSessionClient(record.accessKeyId, record.secretAccessKey,
                record.sessionToken);
        if (isUseMainHandler) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 调用者通过该接口设置任务的状态监听器。
     */
    public void setListener(UploadListener l) {
        listener = l;
    }

    /**
     * Runs the whole upload, and the finally block reports exactly one outcome: success only if
     * status ends as STATUS_SUCCESS. A file error from prepareFile returns early, and the finally
     * block still posts the failure.
     */
    @Override
    public void run() {
        prepareFile();
        try {
            if (record.status == UploadStatus.STATUS_FILE_ERROR) {
                return;
            }
            uploadFile(record);
            record.status = UploadStatus.STATUS_SUCCESS;
        } catch (StopRequestException e) {
            // 存在记录,表示已经捕获了其他类型的异常
            // 不存在记录，表示捕获了StopRequestException异常
            if (record.status == 0) {
                // Reached when no handler set a status before the throw, as with the empty-ETag
                // checks; the code and message then come from the exception.
                record.status = e.errorCode;
                record.errorMessage = e.getMessage();
            }
        } catch (Throwable t) {
            // 发生了未知的错误
            record.status = UploadStatus.STATUS_UNKNOWN_ERROR;
        } finally {
            if (record.status == UploadStatus.STATUS_SUCCESS) {
                postSuccess(record);
            } else {
                postFailure(record);
            }
        }

    }

    /**
     * Leaves STATUS_FILE_ERROR in record.status for an empty path, an absent file or a zero
     * length, else stores the size and part count. Parts are 5242880 bytes (5 MiB), rounded up: a
     * 12582912-byte file gives 2 full parts plus a 2097152-byte tail, so partCount is 3.
     */
    private void prepareFile() {
        if (TextUtils.isEmpty(record.filePath)) {
            record.status = UploadStatus.STATUS_FILE_ERROR;
            return;
        }
        sourceFile = new File(record.filePath);
        if (!sourceFile.exists()) {
            record.status = UploadStatus.STATUS_FILE_ERROR;
            return;
        }

        record.fileSize = sourceFile.length();
        if (record.fileSize <= 0) {
            record.status = UploadStatus.STATUS_FILE_ERROR;
            return;
        }

        // 上传任务分段
        record.partCount = (int) (record.fileSize / 5242880L);
        if (sourceFile.length() % 5242880L != 0) {
            // 最后剩下的不足5M的部分
            record.partCount++;
        }
    }

    /**
     * A file of exactly 5242880 bytes still takes the single put; only larger files are split into
     * parts.
     */
    private void uploadFile(UploadRecord record) throws Exception {
        if (sourceFile.length() > 5242880L) {
            // 文件分块上传
            uploadMultipart(record);
        } else {
            uploadSingle(record);
        }
    }

    /**
     * On success record.eTag holds the object's ETag; an empty ETag or any BCE error ends in a
     * StopRequestException for run to handle.
     */
    private void uploadSingle(UploadRecord record) throws StopRequestException {
        try {
            // 创建上传Object的请求
            PutObjectRequest putObjectRequest = new PutObjectRequest(
                    record.bucketName, record.objectKey, sourceFile);
            ObjectMetadata metadata = new ObjectMetadata();
            // 设置上传当中的文件内容类型
            metadata.setContentType("text/plain");
            putObjectRequest.setObjectMetadata(metadata);
            // 设置进度条
            putObjectRequest.setProgressCallback(new PutProgressCallback(
                    this, record));
            // 上传数据
            PutObjectResponse putObjectResponse = client
                    .putObject(putObjectRequest);
            record.eTag = putObjectResponse.getETag();
            if (TextUtils.isEmpty(record.eTag)) {
                throw new StopRequestException(UploadStatus.STATUS_EMPTY_ETAG,
                        "Empty BOS Etag");
            }
        } catch (BceServiceException e) {
            handleServiceError(record, e);
        } catch (BceClientException e) {
            handleClientError(record, e);
        }
    }

    /**
     * Uploads parts from record.partNumber through partCount, then completes the upload. The
     * complete request gets the ETags of the parts an earlier run uploaded, as BOS lists them,
     * then those collected in this call.
     */
    private void uploadMultipart(UploadRecord record) throws Exception {
        InitiateMultipartUploadRequest initiateMultipartUploadRequest = new InitiateMultipartUploadRequest(
                record.bucketName, record.objectKey);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("video/mpeg4");
        initiateMultipartUploadRequest.setObjectMetadata(metadata);

        List<PartETag> partETags = new ArrayList<>();
        FileInputStream fin = null;

        try {
            // A partNumber below 1 means there is no earlier progress, so the upload starts at
            // part 1.
            if (record.partNumber < 1) {
                // 从第一块开始上传
                record.partNumber = 1;
            }
            // Parts before record.partNumber went up in an earlier run; BOS lists their ETags.
            if (record.partNumber > 1) {
                // Keeps only parts numbered below the resume point, so the part that was in flight
                // when an earlier run stopped is sent again and its ETag comes from this run.
                ListPartsResponse listPartsResponse = client.listParts(new ListPartsRequest(
                        record.bucketName, record.objectKey, record.uploadId));
                for (PartSummary partSummary : listPartsResponse.getParts()) {
                    if (partSummary.getPartNumber() < record.partNumber) {
                        partETags.add(new PartETag(partSummary.getPartNumber(), partSummary.getETag()));
                    }
                }
            }
            int partSize = 0;
            fin = new FileInputStream(sourceFile);
            // Skips the bytes of parts already uploaded: resuming at part 3 starts reading at
            // offset 10485760.
            fin.getChannel().position((record.partNumber - 1) * 5242880L);
            // 循环分块上传文件
            for (int i = record.partNumber - 1; i < record.partCount; i++) {
                // Index i is zero-based while BOS part numbers start at 1; for a 12582912-byte
                // file the last pass has i = 2, offset 10485760 and a part size of 2097152.
                long offset = i * 5242880L;
                // 计算文件剩余内容大小,判断是否是最后一块
                partSize = (int) Math.min(5242880L,
                        (sourceFile.length() - offset));
                byte[] buffer = new byte[partSize];
                int curSize = 0;
                int totalSize = 0;
                // A single read may return fewer bytes than asked for, so reading repeats until
                // the buffer is full or the stream ends.
                do {
                    curSize = fin.read(buffer, totalSize, partSize - totalSize);
                    totalSize += curSize;
                } while (curSize >= 0 && totalSize < partSize);
                ByteArrayInputStream packet = new ByteArrayInputStream(buffer);
                // Set before the request is sent, so the progress callback measures from this part
                // and a failed run resumes by sending this part again.
                record.partNumber = i + 1;
                UploadPartRequest uploadPartRequest = new UploadPartRequest();
                uploadPartRequest.setBucketName(record.bucketName);
                uploadPartRequest.setKey(record.objectKey);
                uploadPartRequest.setUploadId(record.uploadId);
                uploadPartRequest.setInputStream(packet);
                uploadPartRequest.setPartSize(partSize);
                uploadPartRequest.setPartNumber(record.partNumber);
                // 设置进度条
                uploadPartRequest.setProgressCallback(new PartProgressCallback(
                        this, record));
                UploadPartResponse response = client
                        .uploadPart(uploadPartRequest);
                // ETags from this run are appended after those listed from BOS, in part order,
                // which is the order the complete request receives them.
                partETags.add(response.getPartETag());
                record.eTag = response.getPartETag().getETag();
                // After the loop this holds the size of the final part sent.
                record.lastPartSize = partSize;
                if (TextUtils.isEmpty(record.eTag)) {
                    throw new StopRequestException(
                            UploadStatus.STATUS_EMPTY_ETAG, "Empty BOS Etag");
                }

            }
            fin.close();
        } catch (BceServiceException e) {
            // Both handlers always throw, so after a BCE error the method leaves here and the
            // complete step is skipped.
            handleServiceError(record, e);
        } catch (BceClientException e) {
            handleClientError(record, e);
        } catch (Exception e) {
            throw e;
        } finally {
            // Closes the stream on every exit path, including the rethrow above.
            if (fin != null) {
                fin.close();
            }
        }

        // Reached only when every remaining part went up; an empty result from completeMultipart
        // becomes STATUS_EMPTY_ETAG.
        record.eTag = completeMultipart(partETags, record.bucketName, record.objectKey, record.uploadId);
        if (TextUtils.isEmpty(record.eTag)) {
            throw new StopRequestException(UploadStatus.STATUS_EMPTY_ETAG,
                    "Empty BOS Etag");
        }
    }

    /**
     * Returns the completed object's ETag, or an empty string when the request throws, since the
     * exception is only printed; the caller treats empty as failure.
     */
    private String completeMultipart(List<PartETag> partETags, String bucket,
                                     String key, String uploadId) {
        String eTag = "";
        try {
            // 创建完成分块上传的请求
            CompleteMultipartUploadRequest completeMultipartUploadRequest = new CompleteMultipartUploadRequest(
                    bucket, key, uploadId, partETags);

            CompleteMultipartUploadResponse completeUploadResponse = client
                    .completeMultipartUpload(completeMultipartUploadRequest);
            eTag = completeUploadResponse.getETag();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eTag;
    }

    /**
     * Posts to the main looper when a handler exists, otherwise calls the listener on this thread;
     * with neither, the outcome is dropped.
     */
    private void postSuccess(UploadRecord record) {
        if (mainHandler != null) {
            mainHandler.post(new ListPartsTask(this, record));
        } else if (listener != null) {
            listener.onSuccess(record);
        }
    }

    /**
     * Same routing as postSuccess, used for every final status other than STATUS_SUCCESS.
     */
    private void postFailure(UploadRecord record) {
        if (mainHandler != null) {
            mainHandler.post(new AbortUploadTask(this, record));
        } else if (listener != null) {
            listener.onFailure(record);
        }
    }

    /**
     * 报告上传进度
     */
    public static void reportProgress(IxvoNorTask task, UploadRecord record,
            int progress) {
        // Gives the progress callbacks access to the private dispatchProgress of the given task.
        task.dispatchProgress(record, progress);
    }

    /**
     * Progress follows the same routing as outcomes: each callback invocation produces one post or
     * one direct listener call.
     */
    private void dispatchProgress(UploadRecord record, int progress) {
        if (mainHandler != null) {
            mainHandler.post(new PartUploadTask(this, record, progress));
        } else if (listener != null) {
            listener.onProgress(record, progress);
        }
    }

    /**
     * The notify methods call the listener on whatever thread invokes them, bypassing the handler;
     * each does nothing when no listener is set.
     */
    public void notifyProgress(UploadRecord record, int progress) {
        if (listener != null) {
            listener.onProgress(record, progress);
        }
    }

    public void notifyFailure(UploadRecord record) {
        if (listener != null) {
            listener.onFailure(record);
        }
    }

    public void notifyStopped(UploadRecord record) {
        if (listener != null) {
            listener.onStopped(record);
        }
    }

    public void notifySuccess(UploadRecord record) {
        if (listener != null) {
            listener.onSuccess(record);
        }
    }

    private void postStopped(UploadRecord record) {
        if (mainHandler != null) {
            mainHandler.post(new CompleteUploadTask(this, record));
        } else if (listener != null) {
            listener.onStopped(record);
        }
    }

    /**
     * Sets STATUS_CLIENT_ERROR and the message before throwing, so run's catch finds a non-zero
     * status and keeps it.
     */
    private void handleClientError(UploadRecord record, BceClientException e)
            throws StopRequestException {
        // bce client error
        record.status = UploadStatus.STATUS_CLIENT_ERROR;
        record.errorMessage = e.getMessage();
        throw new StopRequestException(record.status, e.getMessage());
    }

    /**
     * A 200 response that carries a BOS error becomes STATUS_SERVICE_ERROR; any other status goes
     * to checkHttpStatus, which throws, so the error details and field reset below run only in the
     * 200 case.
     */
    private void handleServiceError(UploadRecord record, BceServiceException e)
            throws StopRequestException {
        if (e.getStatusCode() == 200) {
            // 200, but it is bos error
            record.status = UploadStatus.STATUS_SERVICE_ERROR;
        } else {
            // other http error
            checkHttpStatus(record, e.getStatusCode());
        }

        record.errorCode = e.getErrorCode();
        record.errorMessage = e.getErrorMessage();
        resetRecordFields(record);
        throw new StopRequestException(record.status, e.getErrorMessage());
    }

    /**
     * Codes 400 to 599 are stored as they are, 300 to 399 become STATUS_REDIRECT and anything else
     * STATUS_HTTP_ERROR: 404 stays 404, 302 gives 493 and 100 gives 494. Every non-200 value
     * throws.
     */
    private void checkHttpStatus(UploadRecord record, int statusCode)
            throws StopRequestException {
        if (statusCode != 200) {
            if (!UploadStatus.isHttpError(statusCode)) {
                if (statusCode >= 300 && statusCode < 400) {
                    statusCode = UploadStatus.STATUS_REDIRECT;
                } else {
                    statusCode = UploadStatus.STATUS_HTTP_ERROR;
                }
            }
            record.status = statusCode;
            throw new StopRequestException(statusCode, "bos http error");
        }
    }

    /**
     * Overwrites the credentials, bucket, key and uploadId with empty strings, so a later run on
     * this record has none of them.
     */
    private void resetRecordFields(UploadRecord record) {
        record.accessKeyId = "";
        record.secretAccessKey = "";
        record.sessionToken = "";
        record.bucketName = "";
        record.objectKey = "";
        record.uploadId = "";
    }

    /**
     * Notifies the upload status.
     */
    public interface UploadListener {
        /**
         * Notifies that the upload task has completed.
         */
        void onSuccess(UploadRecord record);

        /**
         * Notifies that the upload has stopped.
         */
        void onStopped(UploadRecord record);

        /**
         * Notifies that the upload task has failed.
         */
        void onFailure(UploadRecord record);

        /**
         * Notifies that the upload has progressed.
         */
        void onProgress(UploadRecord record, int progress);
    }
}
