package app.host.api;

import java.io.File;

import app.core.util.thread.task.TaskListener;

/**
 * Logger that is also a TaskListener.
 */
public interface SwanLogger extends TaskListener {
    File getLogFile();

    /**
     * logFatal and logError take the Throwable behind the entry, unlike the short d/e/i/v/w calls.
     */
    void logFatal(String tag, String msg, Throwable throwable);

    void setDebug(boolean debug);

    boolean isDebug();

    void logError(String mTag, String psErrMsg, Throwable exception);

    void setFileLogging(boolean b);

    void d(String tag, String message);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
