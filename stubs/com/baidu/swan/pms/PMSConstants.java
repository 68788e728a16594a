/*
 * Stand-in for the maker's PMS SDK switches that PmsHttpClient asks the runtime: whether the host
 * network carries PMS requests (b), whether through its query API (a), and whether to send the
 * bind-mobile header (c). The stand-in sends every request through the app's own HTTP client.
 */
package com.baidu.swan.pms;

import app.swan.pms.PmsManager;

public final class PMSConstants {
    private PMSConstants() {
    }

    /** the host network's query API carries the request */
    public static boolean a(PmsManager runtime) {
        return false;
    }

    /** the host network carries the request */
    public static boolean b(PmsManager runtime) {
        return false;
    }

    /** the request carries the bind-mobile header */
    public static boolean c(PmsManager runtime) {
        return false;
    }
}
