// Stand-in for the maker's web kernel's log (com.baidu.webkit.sdk.Log), which is not served: it hands
// on to android.util.Log.
package com.baidu.webkit.sdk;

public final class Log {

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable error) {
        android.util.Log.d(tag, msg, error);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, String detail) {
        android.util.Log.e(tag, msg + detail);
    }
}
