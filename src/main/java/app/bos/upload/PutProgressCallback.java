/*
 * Turns progress events of a single-put upload into a percentage of the whole file and hands it to
 * the task for delivery.
 */
package app.bos.upload;

import com.baidubce.model.AbstractBceRequest;
import com.baidubce.services.bos.callback.BosProgressCallback;
import com.baidubce.services.bos.model.PutObjectRequest;

public class PutProgressCallback extends BosProgressCallback {

    private final IxvoNorTask task;
    private final UploadRecord record;

    public PutProgressCallback(IxvoNorTask task, UploadRecord record) {
        this.task = task;
        this.record = record;
    }

    @Override
    public void onProgress(AbstractBceRequest request, long transferred, long length) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;
        onProgress(putObjectRequest, transferred, length);
    }

    /**
     * fileSize is positive once prepareFile passes, so the division is defined; 1048576 of 4194304
     * bytes gives 25.
     */
    public void onProgress(PutObjectRequest request, long transferred, long length) {
        record.uploadedSize = transferred;
        int progress = (int) (transferred * 100 / record.fileSize);
        IxvoNorTask.reportProgress(task, record, progress);
    }
}
