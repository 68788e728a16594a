package com.baidu.swan.apps.process;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

/**
 * The process slot a mini-app runs in: the main process or one of the slots P0 to P5.
 */
public enum SwanAppProcessInfo {
    MAIN,
    P0,
    P1,
    P2,
    P3,
    P4,
    P5;

    private static volatile SwanAppProcessInfo current = MAIN;

    /** the slot's index: -1 for the main process, 0 to 5 for P0 to P5 */
    public final int index = ordinal() - 1;

    /**
     * @return the message target of the slot's process
     */
    public SwanMsgTarget getMsgTarget() {
        return new SwanMsgTarget(name());
    }

    /**
     * @return the slot of this process
     */
    public static SwanAppProcessInfo current() {
        return current;
    }

    public static void setCurrent(SwanAppProcessInfo info) {
        if (info != null) {
            current = info;
        }
    }

    /**
     * @return whether the context runs in the app's main process
     */
    public static boolean isMainProcess(Context context) {
        return context != null
                && TextUtils.equals(context.getPackageName(), Application.getProcessName());
    }

    /**
     * @return whether this slot is a mini-app process (P0 to P5)
     */
    public boolean isSwanAppProcess() {
        return this != MAIN;
    }
}
