package app.swan.bridge;

import java.util.ArrayList;

import swan.core.cookieparse.CacheItem;

/**
 * Syncs the host's login cookies with the mini-app side and with the mobile web.
 */
public interface CookieSyncInterface {
    boolean isSyncSupported();

    void syncToSwan();

    void syncToWise();

    /**
     * Adds to items the host's login cookies that cookies (a cookie header) does not hold.
     */
    ArrayList<CacheItem> fillMissingCookies(ArrayList<CacheItem> items, String cookies);
}
