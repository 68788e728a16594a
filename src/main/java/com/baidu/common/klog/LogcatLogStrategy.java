/*
 * Formats a message from the pattern and arguments, then prints it to logcat, appending the
 * throwable's stack trace on a new line when one is given.
 */
package com.baidu.common.klog;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志打印到logcat
 */
public class LogcatLogStrategy extends ILogStrategy {

    @Override
    public void log(int priority, String tag, Throwable t, String format, Object... args) {
        String message = format(format, args);
        String temp = "";
        if (t == null) {
            temp = "";
        } else {
            temp = Log.getStackTraceString(t);
        }
        // ASSERT priority is never printed; it throws an Error carrying the message and the cause
        // instead.
        if (priority == Log.ASSERT) {
            throw new Error(message, t);
        } else {
            Log.println(priority, tag,
                    !TextUtils.isEmpty(temp) ? message + "\n" + temp : message);
        }
    }
}
