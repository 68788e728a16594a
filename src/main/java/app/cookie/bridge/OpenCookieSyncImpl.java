/*
 * Connects the host's cookie sync to CookieSyncInterface, and each path first checks the current
 * host id against a CookieConstants set. syncToSwan registers a SyncCallback with the process sync
 * registry, so later sync events run the manager's syncCookieToSwan. syncToWise calls
 * syncCookieToWise right away. fillMissingCookies adds to a cache list each required cookie that
 * is absent from both the list and the given header. Exceptions in either sync path are logged,
 * not thrown.
 */
package app.cookie.bridge;

import android.text.TextUtils;
import android.util.Log;

import app.log.SwanLog;
import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;
import swan.core.cookieparse.CacheItem;
import app.swan.apps.base.process.sync.SyncRegistry;
import app.game.factory.SwanServiceLocator;
import app.swan.bridge.CookieSyncInterface;
import cookie.sync.OpenSwanCookieSyncManager;
import cookie.sync.OpenSwanWebViewCookieSyncManager;
import cookie.util.CookieConstants;
import cookie.util.CookieUtils;

import java.util.ArrayList;

@AutoRegister
@HostScope
public class OpenCookieSyncImpl implements CookieSyncInterface {
    public static final String TAG = "RealOpenCookieSyncImpl";

    private void startSyncCookieToSwan() {
        try {
            if (CookieUtils.isSyncSupported()) {
                // This only registers the listener; the copy runs later, when the registry calls
                // SyncCallback.onSync.
                SyncRegistry.getRegistry(SwanServiceLocator.getContext()).register(new SyncCallback(this));
            }
        } catch (Exception e) {
            SwanLog.log(TAG, "startSyncCookieToSwan Exception: " + Log.getStackTraceString(e));
        }
    }

    private void startSyncCookieToWise() {
        try {
            if (CookieUtils.isWiseBrowser()) {
                OpenSwanWebViewCookieSyncManager.getInstance().syncCookieToWise();
            }
        } catch (Exception e) {
            SwanLog.log(TAG, "startSyncCookieToWise Exception: " + Log.getStackTraceString(e));
        }
    }

    @Override // app.swan.bridge.CookieSyncInterface
    public boolean isSyncSupported() {
        return CookieUtils.isSyncSupported();
    }

    @Override // app.swan.bridge.CookieSyncInterface
    public void syncToSwan() {
        startSyncCookieToSwan();
    }

    @Override // app.swan.bridge.CookieSyncInterface
    public void syncToWise() {
        startSyncCookieToWise();
    }

    private void addMissingCookie(ArrayList<CacheItem> items, String cookies, String name) {
        // A name is fetched only when it is neither in the list nor in the header. For example,
        // with the header "BDUSS=x" only the other two names can be added. A null return from
        // syncCookie adds nothing.
        if (!containsCookie(items, name) && TextUtils.isEmpty(CookieUtils.findCookieValue(cookies, name))) {
            if (items == null) {
                items = new ArrayList<>();
            }
            CacheItem syncCookie = OpenSwanCookieSyncManager.syncCookie(name);
            if (syncCookie != null) {
                items.add(syncCookie);
            }
        }
    }

    private boolean containsCookie(ArrayList<CacheItem> items, String name) {
        if (items != null && items.size() != 0) {
            for (CacheItem item : items) {
                // The name match is exact and case-sensitive, and null entries are skipped.
                if (item != null && name.equals(item.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // app.swan.bridge.CookieSyncInterface
    public ArrayList<CacheItem> fillMissingCookies(ArrayList<CacheItem> items, String cookies) {
        if (!CookieUtils.isSyncSupported()) {
            return items;
        }
        // A given list is filled in place, so the caller's own list gets the additions.
        ArrayList<CacheItem> result = items != null ? items : new ArrayList<>();
        for (String name : CookieConstants.COOKIE_NAMES) {
            addMissingCookie(result, cookies, name);
        }
        // A null input stays null when nothing was added, instead of becoming an empty list.
        return items == null && result.isEmpty() ? null : result;
    }
}
