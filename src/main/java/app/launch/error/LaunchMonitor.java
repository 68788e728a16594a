package app.launch.error;

/**
 * Watches a mini-app launch for its failure report; once a failure was reported (the retry
 * manager's timeout), it is turned off so that the same launch is not reported twice.
 */
public final class LaunchMonitor {
    private volatile boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
