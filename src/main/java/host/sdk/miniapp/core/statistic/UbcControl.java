/*
 * Decides whether 606 events at launch and page show may be reported for an app id, using the
 * offline config as a block list when the enabled flag is set.
 */
package host.sdk.miniapp.core.statistic;

import app.ubc.config.UbcOfflineMgr;

/**
 * UBC开关控制
 */
public final class UbcControl {

    public static final String TAG = "SwanAppUbcControl";
    public static final boolean DEBUG_MODE = false;
    public static final String EVENT_ID = "606";
    /**
     * Initialized from the offline manager when the class loads; when false, both checks allow
     * every app id.
     */
    public static boolean enabled = UbcOfflineMgr.isOfflineEnabled();

    public UbcControl() {
    }

    /**
     * 启动时606事件是否允许打点
     *
     * @param appId 小程序appId
     * @return 该606事件是否允许打点
     */
    public static boolean isLaunchAllowed(String appId) {
        if (enabled) {
            return !UbcOfflineMgr.getInstance().containsValue(EVENT_ID, "launch", appId);
        }
        return true;
    }

    /**
     * 页面展现时606事件是否允许打点
     *
     * @param appId 小程序appId
     * @return 该606事件是否允许打点
     */
    public static boolean isPageShowAllowed(String appId) {
        if (enabled) {
            return !UbcOfflineMgr.getInstance().containsValue(EVENT_ID, "pageshow", appId);
        }
        return true;
    }
}
