/*
 * Runnable that holds an IxvoNorTask and an UploadRecord, and when run passes the record to the
 * session's notifyFailure method.
 */
package app.bos.upload;

public final class AbortUploadTask implements Runnable {
    public IxvoNorTask uploadSession;
    public UploadRecord request;

    public AbortUploadTask(IxvoNorTask uploadSession, UploadRecord request) {
        this.uploadSession = uploadSession;
        this.request = request;
    }

    @Override
    public final void run() {
        uploadSession.notifyFailure(request);
    }
}
