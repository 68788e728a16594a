package com.baidu.swan.facade.init;

import android.app.Application;

import app.context.AppContextProvider;
import swan.runtime.core.startup.SwanAppCore;

/**
 * The steps of the mini-app host's start that the application runs: its context first, then the
 * core, and in the UI process the runtime ahead of the first launch.
 */
public final class SwanAppInitHelper {
    private static volatile boolean uiProcess;

    private SwanAppInitHelper() {
    }

    public static void initContext(Application application) {
        AppContextProvider.setAppContext(application);
    }

    public static void onApplicationCreate(Application application, boolean isUiProcess) {
        initContext(application);
        uiProcess = isUiProcess;
    }

    public static void tryInitModules() {
        SwanAppCore.init();
    }

    /**
     * Readies the runtime in the UI process; other processes get theirs on first launch.
     */
    public static void initUiProcess() {
        if (uiProcess) {
            SwanAppCore.init();
        }
    }
}
