package app.swan.apps.core.track.launch.state;

/**
 * The state the current launch has reached, as a code of its stages (14: the runtime was prepared).
 */
public final class AppInfoHolder {
    private static final AppInfoHolder INSTANCE = new AppInfoHolder();
    private volatile int state;

    private AppInfoHolder() {
    }

    public static AppInfoHolder getInstance() {
        return INSTANCE;
    }

    public void updateState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
