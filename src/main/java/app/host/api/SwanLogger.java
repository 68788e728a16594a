/*
 * Logging sink supplied by the host, with level methods keyed by tag, error and fatal reporting
 * with a throwable, a debug switch and file-logging control. Default forwards to app.log.SwanLog.
 * Its e, i and w always write, while d and v write only after setDebug(true), and both logFatal
 * and logError go through SwanLog.error.
 */
package app.host.api;

import java.io.File;

import app.core.util.thread.task.TaskListener;

public interface SwanLogger extends TaskListener {
    File getLogFile();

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

    /**
     * Writes to the system log through {@link app.log.SwanLog}; the host keeps no log file.
     */
    class Default implements SwanLogger {
        /**
         * Starts false, so d and v output is dropped until setDebug(true) is called; nothing else
         * in Default changes it.
         */
        private boolean debug;

        @Override
        public File getLogFile() {
            // Returns null because Default writes no file of its own, so callers must check for
            // null before using the result.
            return null;
        }

        @Override
        public void logFatal(String tag, String msg, Throwable throwable) {
            app.log.SwanLog.error(tag, msg, throwable);
        }

        @Override
        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        @Override
        public boolean isDebug() {
            return debug;
        }

        @Override
        public void logError(String tag, String msg, Throwable exception) {
            app.log.SwanLog.error(tag, msg, exception);
        }

        /**
         * File logging is ignored here: the flag is not stored and has no effect on any other
         * method.
         */
        @Override
        public void setFileLogging(boolean fileLogging) {
        }

        @Override
        public void d(String tag, String message) {
            if (debug) {
                app.log.SwanLog.d(tag, message);
            }
        }

        @Override
        public void e(String tag, String msg) {
            app.log.SwanLog.e(tag, msg);
        }

        @Override
        public void i(String tag, String msg) {
            app.log.SwanLog.i(tag, msg);
        }

        @Override
        public void v(String tag, String msg) {
            // Verbose messages are written at debug level, because v forwards to SwanLog.d, and
            // they are gated by the same flag as d.
            if (debug) {
                app.log.SwanLog.d(tag, msg);
            }
        }

        @Override
        public void w(String tag, String msg) {
            app.log.SwanLog.w(tag, msg);
        }
    }
}
