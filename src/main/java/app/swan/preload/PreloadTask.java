package app.swan.preload;

/**
 * Work that waits for the mini-app process's preload (its runtime getting ready), queued on the
 * {@link PreloadManager}.
 */
public interface PreloadTask {
    void execute();
}
