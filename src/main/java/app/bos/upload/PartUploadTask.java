/*
 * Runnable that carries a part number along with the session and record, and when run reports all
 * three through the session's notifyProgress method.
 */
package app.bos.upload;

public final class PartUploadTask implements Runnable {
    public IxvoNorTask uploadSession;
    public UploadRecord request;
    public int partNumber;

    public PartUploadTask(IxvoNorTask uploadSession, UploadRecord request, int partNumber) {
        this.uploadSession = uploadSession;
        this.request = request;
        this.partNumber = partNumber;
    }

    @Override
    public final void run() {
        uploadSession.notifyProgress(request, partNumber);
    }
}
