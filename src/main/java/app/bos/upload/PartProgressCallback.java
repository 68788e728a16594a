/*
 * Turns BOS progress events for one part into a percentage of the whole file, storing the byte
 * count in the shared record and passing the percentage to the task's reportProgress.
 */
package app.bos.upload;

import com.baidubce.model.AbstractBceRequest;
import com.baidubce.services.bos.callback.BosProgressCallback;
import com.baidubce.services.bos.model.UploadPartRequest;

public class PartProgressCallback extends BosProgressCallback {
    private final IxvoNorTask task;
    private final UploadRecord record;

    public PartProgressCallback(IxvoNorTask task, UploadRecord record) {
        this.task = task;
        this.record = record;
    }

    @Override
    public void onProgress(AbstractBceRequest request, long transferred, long length) {
        UploadPartRequest uploadPartRequest = (UploadPartRequest) request;
        onProgress(uploadPartRequest, transferred, length);
    }

    /**
     * Earlier parts count as full 5242880-byte parts: part 3 of a 12582912-byte file with 1048576
     * bytes sent gives 11534336 bytes, or 91 percent after truncation.
     */
    public void onProgress(UploadPartRequest request, long transferred, long length) {
        record.uploadedSize = (record.partNumber - 1) * 5242880L
                + transferred;
        int progress = (int) (record.uploadedSize * 100 / record.fileSize);
        IxvoNorTask.reportProgress(task, record, progress);
    }
}
