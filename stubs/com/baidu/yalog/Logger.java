// Stand-in for the maker's yalog logging SDK (not served): a logger handed out by the manager.
package com.baidu.yalog;

public abstract class Logger {
    /** Writes one debug line under the tag. */
    public abstract void d(String tag, String message);
}
