package app.launch.model.frame;

/**
 * The page frame a mini-app runtime shows its pages in. A runtime without an attached frame has
 * none.
 */
public class PageFrame {
    private volatile boolean pendingLaunch;

    /**
     * A page was prepared ahead for the launch under way (a light frame's widget), and waits for
     * its frame to show it.
     */
    public void setPendingLaunch(boolean pending) {
        pendingLaunch = pending;
    }

    public boolean isPendingLaunch() {
        return pendingLaunch;
    }

    /**
     * The frame goes: no page waits for it any more.
     */
    public void clearAll() {
        pendingLaunch = false;
    }
}
