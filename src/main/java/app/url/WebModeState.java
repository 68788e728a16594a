package app.url;

/**
 * The web mode of the running app: whether a new launch restarted it while it ran.
 */
public final class WebModeState {

    private static final WebModeState INSTANCE = new WebModeState();

    private volatile boolean restarted;

    public static WebModeState getInstance() {
        return INSTANCE;
    }

    public void setRestarted(boolean restarted) {
        this.restarted = restarted;
    }
}
