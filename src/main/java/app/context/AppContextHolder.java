package app.context;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

/**
 * 进程的 Application Context：未设置时取当前进程的 Application
 */
public final class AppContextHolder {
    private static volatile Context appContext;

    private AppContextHolder() {
    }

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    @SuppressLint("PrivateApi")
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return appContext;
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static Application getApplication() {
        return (Application) getAppContext();
    }
}
