package app.process.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.context.AppContextProvider;

/**
 * Tells where the mini-app host code runs: what only the app's main process may do directly
 * (plugins, cookies, the account) goes over to it from the other processes.
 */
public final class SwanFeatureGate {

    private SwanFeatureGate() {
    }

    /**
     * @return whether this is the app's main process
     */
    public static boolean isMainProcess() {
        Context context = AppContextProvider.getAppContext();
        return context != null && TextUtils.equals(context.getPackageName(), Application.getProcessName());
    }

    /**
     * @return whether the main-process features may be used directly here
     */
    public static boolean isEnabled() {
        return isMainProcess();
    }

    public static Context getAppContext() {
        return AppContextProvider.getAppContext();
    }
}
