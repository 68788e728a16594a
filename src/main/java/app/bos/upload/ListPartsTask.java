/*
 * Runnable that, when run, only passes its UploadRecord to the IxvoNorTask's notifySuccess method;
 * it lists nothing itself.
 */
package app.bos.upload;

public final class ListPartsTask implements Runnable {
    public IxvoNorTask uploadSession;
    public UploadRecord request;

    public ListPartsTask(IxvoNorTask uploadSession, UploadRecord request) {
        this.uploadSession = uploadSession;
        this.request = request;
    }

    @Override
    public final void run() {
        uploadSession.notifySuccess(request);
    }
}
