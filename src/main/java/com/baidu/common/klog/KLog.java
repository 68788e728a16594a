/*
 * Static front door of the logging library. Debug, info, warning, error and wtf calls are fanned
 * out to every registered ILogStrategy. Statistic events go through s, which may drop meta actions
 * before passing a KStatItem to KLogManager through write. Page lifecycle and view registration go
 * to KStatWorker, and counts go to KPerfCounter.
 */
package com.baidu.common.klog;

import com.baidu.common.klog.core.KBaseItem;
import com.baidu.common.klog.core.KLogManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KLog {
    /**
     * A copy-on-write list lets strategies be added while other threads are logging. Each loop
     * re-reads size, so a strategy added mid-loop may also receive the current call.
     */
    public static List<ILogStrategy> sLogStrategies = new CopyOnWriteArrayList<ILogStrategy>();
    public static boolean sStatMetaEnable = false;
    /**
     * Only consulted when sStatMetaEnable is true; matching actions are then not written.
     */
    public static String[] sStatMetaActions = new String[] { "shutdown", "start", "upgrade" };

    public static void d(String tag, String msg, Object... args) {
        for (int i = 0; i < sLogStrategies.size(); i++) {
            sLogStrategies.get(i).d(tag, msg, args);
        }
    }

    public static void e(String tag, Throwable tr) {
        for (int i = 0; i < sLogStrategies.size(); i++) {
            sLogStrategies.get(i).e(tag, tr);
        }
    }

    public static void e(String tag, String msg, Object... args) {
        for (int i = 0; i < sLogStrategies.size(); i++) {
            sLogStrategies.get(i).e(tag, msg, args);
        }
    }

    public static void e(String tag, Throwable tr, String msg, Object... args) {
        for (int i = 0; i < sLogStrategies.size(); i++) {
            sLogStrategies.get(i).e(tag, tr, msg, args);
        }
    }

    public static void i(String tag, String msg, Object... args) {
        for (int i = 0; i < sLogStrategies.size(); i++) {
            sLogStrategies.get(i).i(tag, msg, args);
        }
    }

    public static KPerfMeter newPrefMeter(String name) {
        return new KPerfMeter(name);
    }

    public static KPerfMeter newPrefMeter(String name, String tag) {
        return new KPerfMeter(name, tag);
    }

    public static void onPause(Class<?> clazz) {
        KStatWorker.getInstance().onPause(clazz);
    }

    public static void onResume(Class<?> clazz) {
        KStatWorker.getInstance().onResume(clazz);
    }

    public static void count(String tag, String key) {
        KPerfCounter.count(tag, key);
    }

    public static void registerView(Class<?> clazz, String name) {
        KStatWorker.getInstance().registerView(clazz, name);
    }

    /**
     * For example, with meta filtering enabled, s("start", ...) is dropped, while s("click", ...)
     * is always written.
     */
    public static void s(String action, String from, String... params) {
        if (!checkStatiscisAction(action)) {
            KLog.write(new KStatItem(action, from, params));
        }
    }

    public static boolean checkStatiscisAction( String action ) {
        if (sStatMetaEnable) {
            for (int i = 0; i < sStatMetaActions.length; i++) {
                if (sStatMetaActions[i].equals(action)) {
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * Nulls become empty strings; for example {1, null} becomes {"1", ""}.
     */
    public static String[] convertArgs(Object[] args) {
        String[] sArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            if (args[i] != null) {
                sArgs[i] = args[i].toString();
            } else {
                sArgs[i] = "";
            }

        }
        return sArgs;
    }

    public static void setStatMetaEnable(boolean enable) {
        KLog.sStatMetaEnable = enable;
    }

    /**
     * When every extra argument is a String, Java picks the String... overload instead, so this
     * one is used for mixed or non-String values.
     */
    public static void s(String action, String from, Object... args) {
        s(action, from, convertArgs(args));
    }

    public static void strategy(ILogStrategy logStrategy) {
        sLogStrategies.add(logStrategy);
    }

    public static void w(String tag, String msg, Object... args) {
        for (int i = 0; i < sLogStrategies.size(); i++) {
            sLogStrategies.get(i).w(tag, msg, args);
        }
    }

    public static void w(String tag, Throwable tr, String msg, Object... args) {
        for (int i = 0; i < sLogStrategies.size(); i++) {
            sLogStrategies.get(i).w(tag, tr, msg, args);
        }
    }

    public static void write(KBaseItem item) {
        KLogManager.getInstance().addLogInfo(item);
    }

    public static void wtf(String tag, String msg, Object... args) {
        for (int i = 0; i < sLogStrategies.size(); i++) {
            sLogStrategies.get(i).wtf(tag, msg, args);
        }
    }
    public static void wtf(String tag, Throwable tr, String msg, Object... args) {
        for (int i = 0; i < sLogStrategies.size(); i++) {
            sLogStrategies.get(i).wtf(tag, tr, msg, args);
        }
    }
}
