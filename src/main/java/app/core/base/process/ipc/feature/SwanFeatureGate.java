package app.core.base.process.ipc.feature;

import android.content.Context;

import app.context.AppContextHolder;
import app.storage.ProcessUtils;

/**
 * 进程判断
 */
public final class SwanFeatureGate {
    private SwanFeatureGate() {
    }

    public static boolean isMainProcess() {
        Context context = AppContextHolder.getAppContext();
        return context == null || ProcessUtils.isMainProcess(context);
    }
}
