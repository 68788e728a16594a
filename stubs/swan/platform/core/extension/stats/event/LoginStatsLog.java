/*
 * Stand-in for the mini-app host's login statistics (the maker's statistics SDK), which is not
 * rebuilt: the event goes to the log.
 */
package swan.platform.core.extension.stats.event;

import android.util.Log;

public final class LoginStatsLog {
    private LoginStatsLog() {
    }

    public static void record(String type, String page, String value) {
        Log.d("LoginStatsLog", type + " " + page + " " + value);
    }
}
