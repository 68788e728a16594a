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

    /**
     * This does not sync immediately. It registers a listener that syncs when the registry fires,
     * and every call registers a new listener.
     */
    private void startSyncCookieToSwan() {
        try {
            if (CookieUtils.isSyncSupported()) {
                SyncRegistry.getRegistry(SwanServiceLocator.getContext()).register(new SyncCallback(this));
            }
        } catch (Exception e2) {
            SwanLog.log(TAG, "startSyncCookieToSwan Exception: " + Log.getStackTraceString(e2));
        }
    }

    /**
     * Only hosts listed in WISE_BROWSERS push cookies. Exceptions are logged and swallowed, so
     * callers never see a failure.
     */
    private void startSyncCookieToWise() {
        try {
            if (CookieUtils.isWiseBrowser()) {
                OpenSwanWebViewCookieSyncManager.getInstance().syncCookieToWise();
            }
        } catch (Exception e2) {
            SwanLog.log(TAG, "startSyncCookieToWise Exception: " + Log.getStackTraceString(e2));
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

    /**
     * Adds an item only when the list has no item with that name and the cookie string has no
     * "name=" segment. A null sync result adds nothing.
     */
    private void addMissingCookie(ArrayList<CacheItem> arrayList, String str, String str2) {
        if (!containsCookie(arrayList, str2) && TextUtils.isEmpty(CookieUtils.findCookieValue(str, str2))) {
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            CacheItem syncCookie = OpenSwanCookieSyncManager.syncCookie(str2);
            if (syncCookie != null) {
                arrayList.add(syncCookie);
            }
        }
    }

    /**
     * A null or empty list never matches. Null items are skipped.
     */
    private boolean containsCookie(ArrayList<CacheItem> arrayList, String str) {
        if (arrayList != null && arrayList.size() != 0) {
            for (CacheItem item : arrayList) {
                if (item != null && str.equals(item.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // app.swan.bridge.CookieSyncInterface
    public ArrayList<CacheItem> fillMissingCookies(ArrayList<CacheItem> arrayList, String str) {
        if (!CookieUtils.isSyncSupported()) {
            return arrayList;
        }
        ArrayList<CacheItem> result = arrayList != null ? arrayList : new ArrayList<>();
        for (String str2 : CookieConstants.COOKIE_NAMES) {
            addMissingCookie(result, str, str2);
        }
        return arrayList == null && result.isEmpty() ? null : result;
    }
}
