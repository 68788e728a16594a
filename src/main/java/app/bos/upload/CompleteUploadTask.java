/*
 * Runnable holding an IxvoNorTask and an UploadRecord; when run, it hands the record to the
 * session's notifyStopped method.
 */
package app.bos.upload;

public final class CompleteUploadTask implements Runnable {
    public IxvoNorTask uploadSession;
    public UploadRecord request;

    public CompleteUploadTask(IxvoNorTask uploadSession, UploadRecord request) {
        this.uploadSession = uploadSession;
        this.request = request;
    }

    @Override
    public final void run() {
        uploadSession.notifyStopped(request);
    }
}
