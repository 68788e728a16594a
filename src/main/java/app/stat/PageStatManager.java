package app.stat;

import android.os.SystemClock;

/**
 * How long the mini-app's page is seen: the page's view is made, shown and hidden, and the app
 * goes to the background and back; the page counts as seen while it is shown and the app is in
 * front.
 */
public final class PageStatManager {
    private static final PageStatManager INSTANCE = new PageStatManager();

    private boolean viewCreated;
    private boolean pageVisible;
    private boolean inBackground;
    private long seenSince;
    private long seenMillis;

    private PageStatManager() {
    }

    public static PageStatManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onViewCreated() {
        viewCreated = true;
        seenMillis = 0;
        seenSince = 0;
    }

    public synchronized void setPageVisible(boolean visible) {
        update(visible, inBackground);
    }

    public synchronized void setInBackground(boolean background) {
        update(pageVisible, background);
    }

    /**
     * @return how long the page has been seen since its view was made, in milliseconds
     */
    public synchronized long getSeenMillis() {
        return seenMillis + (seenSince > 0 ? SystemClock.elapsedRealtime() - seenSince : 0);
    }

    public synchronized boolean isViewCreated() {
        return viewCreated;
    }

    private void update(boolean visible, boolean background) {
        boolean wasSeen = pageVisible && !inBackground;
        pageVisible = visible;
        inBackground = background;
        boolean seen = pageVisible && !inBackground;
        if (seen && !wasSeen) {
            seenSince = SystemClock.elapsedRealtime();
        } else if (!seen && wasSeen && seenSince > 0) {
            seenMillis += SystemClock.elapsedRealtime() - seenSince;
            seenSince = 0;
        }
    }
}
