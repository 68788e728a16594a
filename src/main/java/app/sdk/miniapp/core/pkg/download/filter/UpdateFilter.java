package app.sdk.miniapp.core.pkg.download.filter;

import app.sdk.miniapp.pms.request.node.NodeInfo.AppEntry;
import app.silentupdate.SilentUpdateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the silent update from asking again for apps found up to date within the last hours.
 */
public final class UpdateFilter {
    private UpdateFilter() {
    }

    /**
     * @return the entries not marked up to date within {@link SilentUpdateManager#MAX_AGE_MS}
     */
    public static List<AppEntry> filter(List<AppEntry> entries) {
        List<AppEntry> result = new ArrayList<>();
        for (AppEntry entry : entries) {
            if (!SilentUpdateManager.getInstance().isRecentlyChecked(entry.appId)) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Marks an app that PMS had nothing newer for.
     */
    public static void markUpToDate(String appId) {
        SilentUpdateManager.getInstance().markChecked(appId);
    }
}
