// Stand-in for the maker's yalog logging SDK (not served): the SDK's manager of log files, which
// does its work through the host's delegate (the app's log.task.LogManagerImpl).
package com.baidu.yalog;

import java.util.List;

public final class LoggerManager {

    private LoggerManager() {
    }

    /**
     * The host's side of the manager: its loggers and their files.
     */
    public abstract static class Delegate {
        /** The log files between the two indexes (times in ms) and the two dates (yyyyMMdd). */
        public abstract List<String> a(long beginIndex, long endIndex, String beginDate, String endDate);

        public abstract List<String> a(long beginIndex, long endIndex, String beginDate, String endDate,
                boolean searchAll, boolean returnZip, String customTag);

        /** A logger that writes under the tag. */
        public abstract Logger b(String tag);

        /** Releases every logger. */
        public abstract void c();

        /** The size of the log files, in bytes. */
        public abstract long d();

        /** The folder of the log files. */
        public abstract String e();

        /** Writes what the loggers hold to their files. */
        public abstract void g();

        /** Deletes every log file. */
        public abstract void a();

        /** Deletes the expired log files. */
        public abstract void b();
    }
}
