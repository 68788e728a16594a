package app.controller;

/**
 * Tracks whether a frame follows the runtime's launches: a frame registers while it is attached to
 * the runtime, and a frame that exits stops the tracking before it closes.
 */
public final class LaunchTracker {

    private static final LaunchTracker INSTANCE = new LaunchTracker();

    private int registered;
    private boolean enabled = true;

    public static LaunchTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void register() {
        registered++;
        enabled = true;
    }

    public synchronized void unregister() {
        if (registered > 0) {
            registered--;
        }
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
