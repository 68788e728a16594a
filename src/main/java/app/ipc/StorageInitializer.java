package app.ipc;

import android.app.Application;
import android.content.Context;

import com.baidu.browser.core.BdCore;

/**
 * Holds the application context for the multi-process storage and IPC pieces (the IPC
 * provider's authority is derived from its package) and hands it to the database layer
 * (BdCore); set on the start path in every process.
 */
public final class StorageInitializer {
    private static Context appContext;

    private StorageInitializer() {
    }

    public static void init(Application application) {
        appContext = application;
        BdCore.getInstance().init(application);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
