package app.sdk.miniapp.core.pkg.download;

/**
 * Carries a package request's subtask and how many times a failed app is asked for again.
 */
public class ResponseCallback {
    private final DownloadSubtask subtask;
    private int retries;

    public ResponseCallback(DownloadSubtask subtask) {
        this.subtask = subtask;
    }

    public ResponseCallback withRetry(int retries) {
        this.retries = retries;
        return this;
    }

    public int getRetries() {
        return retries;
    }

    public DownloadSubtask getSubtask() {
        return subtask;
    }
}
