// Stand-in for the maker's Helios SDK statistics: it keeps no statistics, so flushing the
// pending ones has nothing to send.
package app.helios.stats;

import android.content.Context;

public final class StatsManager {
    private static final StatsManager INSTANCE = new StatsManager();
    private final PendingStats pendingStats = new PendingStats();

    public static StatsManager getInstance(Context context) {
        return INSTANCE;
    }

    public PendingStats getPendingStats() {
        return pendingStats;
    }

    public static final class PendingStats {
        public void flush() {
        }
    }
}
