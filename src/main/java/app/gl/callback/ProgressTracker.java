package app.gl.callback;

/**
 * Holds the progress of the running encode in milliseconds of the written video; the video encoder
 * reports each frame it hands to the muxer.
 */
public class ProgressTracker {

    private static final ProgressTracker INSTANCE = new ProgressTracker();

    private volatile long progressMs;

    public static ProgressTracker getInstance() {
        return INSTANCE;
    }

    public void report(long progressMs) {
        this.progressMs = progressMs;
    }

    public long getProgress() {
        return progressMs;
    }
}
