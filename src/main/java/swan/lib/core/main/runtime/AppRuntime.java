package swan.lib.core.main.runtime;

import android.app.Application;

import app.context.AppContextHolder;

/**
 * 小程序框架所在的应用
 */
public final class AppRuntime {
    private AppRuntime() {
    }

    public static Application getApplication() {
        return AppContextHolder.getApplication();
    }
}
