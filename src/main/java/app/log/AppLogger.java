package app.log;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import g.g.a.h_2;

/**
 * 统一Log日志管理
 */
public class AppLogger {
    /**
     * Tag for the overloads that take neither a tag nor a class.
     */
    public static final String TAG = "KCCA-LOG";
    public AppLogger() {

    }


    /**
     * Reads FLAG_DEBUGGABLE from the installed app's info. BuildConfig.DEBUG in this package is
     * fixed to false, so it cannot drive the level.
     */
    public static void init(Application application) {
        // Debuggable builds log every level, other builds log nothing
        if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            h_2.a(Integer.MIN_VALUE);
        } else {
            h_2.a(Integer.MAX_VALUE);
        }
    }

    /**
     * Each level calls one fixed method on h_2.e(tag): verbose a, debug b, info c, warning f,
     * error g, exception e. Keep this mapping when adding overloads.
     */
    public static void verbose(String msg) {
        h_2.e(TAG).a(msg);
    }

    public static void verbose(String tag, String msg) {
        h_2.e(tag).a(msg);
    }

    /**
     * Class overloads use clazz.getSimpleName() as the tag, so clazz must be non-null. Classes
     * with the same simple name in different packages share a tag.
     */
    public static void verbose(Class<?> clazz, String msg) {
        h_2.e(clazz.getSimpleName()).a(msg);
    }

    public static void info(String msg) {
        h_2.e(TAG).c(msg);
    }

    public static void info(String tag, String msg) {
        h_2.e(tag).c(msg);
    }

    public static void info(String tag, String msg, Object... args) {
        h_2.e(tag).c(msg, args);
    }

    public static void info(Class<?> clazz, String msg) {
        h_2.e(clazz.getSimpleName()).c(msg);
    }

    public static void debug(String msg) {
        h_2.e(TAG).b(msg);
    }

    public static void debug(String msg, Throwable throwable) {
        h_2.e(TAG).b(msg, throwable);
    }

    public static void debug(String tag, String msg) {
        h_2.e(tag).b(msg);
    }


    public static void debug(String tag, String msg, Object... args) {
        h_2.e(tag).b(msg, args);
    }

    public static void debug(String tag, String msg, Throwable throwable, Object... args) {
        h_2.e(tag).b(msg, throwable);
    }

    public static void debug(Class<?> clazz, String msg) {
        h_2.e(clazz.getSimpleName()).b(msg);
    }

    public static void debug(Class<?> clazz, String msg, Throwable throwable) {
        h_2.e(clazz.getSimpleName()).b(msg, throwable);
    }

    public static void warning(String msg) {
        h_2.e(TAG).f(msg);
    }

    public static void warning(String tag, String msg) {
        h_2.e(tag).f(msg);
    }

    public static void warning(Class<?> clazz, String msg) {
        h_2.e(clazz.getSimpleName()).f(msg);
    }

    public static void error(String msg) {
        h_2.e(TAG).g(msg);
    }

    public static void error(String tag, String msg) {
        h_2.e(tag).g(msg);
    }

    public static void error(Class<?> clazz, String msg) {
        h_2.e(clazz.getSimpleName()).g(msg);
    }

    public static void exception(Throwable throwable) {
        h_2.e(TAG).e(throwable);
    }

    public static void exception(String tag, String msg, Throwable throwable) {
        h_2.e(tag).e(msg, throwable);
    }

    public static void exception(Class<?> clazz, String msg, Throwable throwable) {
        h_2.e(clazz.getSimpleName()).e(msg, throwable);
    }

}
