/*
 * Static front over XLog that every part of the app uses for logging. Call init once with the
 * Application before logging, so XLog gets its global level from the build's debuggable flag. Each
 * level method then picks a tag and forwards the message to the matching XLog call. The tag is the
 * shared TAG, a caller-given string, or the caller class's simple name. The click helpers at the
 * end go through info with the tag "click", so they obey the same level setting.
 */
package app.log;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

/**
 * 统一Log日志管理
 */
public class AppLogger {
    /**
     * Tag used by every overload that takes no tag or class argument.
     */
    public static final String TAG = "KCCA-LOG";
    /**
     * Every member is static, so an instance carries no state.
     */
    public AppLogger() {

    }


    /**
     * Tests one bit of ApplicationInfo.flags; with that bit clear, the level is NONE and even
     * error and exception calls print nothing.
     */
    public static void init(Application application) {
        // Debuggable builds log every level, other builds log nothing
        if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            XLog.init(LogLevel.ALL);
        } else {
            XLog.init(LogLevel.NONE);
        }
    }

    /**
     * Each level calls one fixed method on XLog.tag(tag): verbose v, debug d, info i, warning w,
     * error e, exception e. Keep this mapping when adding overloads.
     */
    public static void verbose(String msg) {
        XLog.tag(TAG).v(msg);
    }

    public static void verbose(String tag, String msg) {
        XLog.tag(tag).v(msg);
    }

    public static void verbose(Class<?> clazz, String msg) {
        // The tag is the simple class name without its package, so two classes with the same
        // simple name share a tag.
        XLog.tag(clazz.getSimpleName()).v(msg);
    }

    public static void info(String msg) {
        XLog.tag(TAG).i(msg);
    }

    public static void info(String tag, String msg) {
        XLog.tag(tag).i(msg);
    }

    public static void info(String tag, String msg, Object... args) {
        // The args go to XLog, which fills them into msg.
        XLog.tag(tag).i(msg, args);
    }

    public static void info(Class<?> clazz, String msg) {
        XLog.tag(clazz.getSimpleName()).i(msg);
    }

    public static void debug(String msg) {
        XLog.tag(TAG).d(msg);
    }

    public static void debug(String msg, Throwable throwable) {
        XLog.tag(TAG).d(msg, throwable);
    }

    public static void debug(String tag, String msg) {
        XLog.tag(tag).d(msg);
    }


    public static void debug(String tag, String msg, Object... args) {
        XLog.tag(tag).d(msg, args);
    }

    public static void debug(String tag, String msg, Throwable throwable, Object... args) {
        // This overload formats here with String.format because the XLog call it uses takes a
        // throwable, not args. For example, ("net", "code %d", t, 404) logs "code 404" with t;
        // with null or empty args, msg is logged unchanged and never parsed as a format.
        XLog.tag(tag).d(args == null || args.length == 0 ? msg : String.format(msg, args), throwable);
    }

    public static void debug(Class<?> clazz, String msg) {
        XLog.tag(clazz.getSimpleName()).d(msg);
    }

    public static void debug(Class<?> clazz, String msg, Throwable throwable) {
        XLog.tag(clazz.getSimpleName()).d(msg, throwable);
    }

    public static void warning(String msg) {
        XLog.tag(TAG).w(msg);
    }

    public static void warning(String tag, String msg) {
        XLog.tag(tag).w(msg);
    }

    public static void warning(Class<?> clazz, String msg) {
        XLog.tag(clazz.getSimpleName()).w(msg);
    }

    public static void error(String msg) {
        XLog.tag(TAG).e(msg);
    }

    public static void error(String tag, String msg) {
        XLog.tag(tag).e(msg);
    }

    public static void error(Class<?> clazz, String msg) {
        XLog.tag(clazz.getSimpleName()).e(msg);
    }

    public static void exception(Throwable throwable) {
        // Logs only the throwable, under the shared TAG.
        XLog.tag(TAG).e(throwable);
    }

    public static void exception(String tag, String msg, Throwable throwable) {
        XLog.tag(tag).e(msg, throwable);
    }

    public static void exception(Class<?> clazz, String msg, Throwable throwable) {
        XLog.tag(clazz.getSimpleName()).e(msg, throwable);
    }

    /** The older me tab's taps, one line each under the tag "click". */
    public static void logLogin() {
        // Goes through info(tag, msg), so these lines appear only in debuggable builds.
        info("click", "login");
    }

    public static void logMessageClick() {
        info("click", "message");
    }

    public static void logSettingClick() {
        info("click", "setting");
    }

    public static void logVideoClick() {
        info("click", "my videos");
    }

    public static void logHistoryClick() {
        info("click", "history");
    }

    public static void logDraftClick() {
        info("click", "drafts");
    }

    public static void logSubmitClick() {
        info("click", "submit video");
    }

    public static void logFavoriteClick() {
        info("click", "favorites");
    }

    /** The older video tab's make-video button, and its sign-in prompt when signed out. */
    public static void onMakeVideoClick() {
        info("click", "make video");
    }

    public static void onLoginRequired() {
        // Shares the "click" tag with the make-video line, so both show up under one filter.
        info("click", "make video: sign in first");
    }
}
