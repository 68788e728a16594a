/*
 * Records the caller's file, method and line in shared static fields, and buildLogMessage puts the
 * thread name and that location before a message. Each logging method returns at once when
 * debugEnabled is false.
 */
package app.pay.session;

import app.core.Component;

public class CashierLog implements Component {
    public final static String TAG = "CashierSdk";

    /**
     * debug开关
     */
    public static boolean debugEnabled = true;

    /**
     * Written by recordCaller and read by buildLogMessage; these stay null or zero until the first
     * capture.
     */
    public static String fileName;

    public static String methodName;

    public static int lineNumber;


    /**
     * sts must come from a Throwable created directly inside a logging method, so index 0 is that
     * method and index 1 is its caller; an array with fewer than two elements throws.
     */
    public static void recordCaller(StackTraceElement[] sts) {
        fileName = sts[1].getFileName();
        methodName = sts[1].getMethodName();
        lineNumber = sts[1].getLineNumber();
    }

    public static void verbose(String msg) {
        if (!debugEnabled) {
            return;
        }
    }

    public static void info(String msg) {
        if (!debugEnabled) {
            return;
        }
    }

    public static void logWithTag(String tag, String msg) {
        if (!debugEnabled) {
            return;
        }
    }

    public static String buildLogMessage(String msg) {
        // For example, thread main with Foo.java, pay and 42 recorded and msg "ok" gives
        // main[Foo.java:pay:42]ok.
        return Thread.currentThread().getName() + "[" + fileName + ":" + methodName + ":" + lineNumber + "]" + msg;
    }

    public static void logObjects(Object... objs) {
        if (!debugEnabled) {
            return;
        }
        Throwable ct = new Throwable();
        StackTraceElement[] sts = ct.getStackTrace();
        recordCaller(sts);

        String msg = concatArgs(objs);
    }

    public static void logException(String tips, Throwable tr) {
        if (!debugEnabled) {
            return;
        }
        Throwable ct = new Throwable();
        StackTraceElement[] sts = ct.getStackTrace();
        recordCaller(sts);
        concatArgs(tips);
    }

    /**
     * Null elements are skipped and the rest joined with no separator, so ("a", null, 3) gives
     * "a3" before the prefix; a null array returns "" with no prefix.
     */
    public static String concatArgs(Object... objs) {
        if (objs == null) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();

        for (Object obj : objs) {
            if (obj != null) {
                sb.append(obj.toString());
            }
        }
        return buildLogMessage(sb.toString());
    }
}
