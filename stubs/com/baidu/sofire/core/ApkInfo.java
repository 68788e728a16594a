/*
 * Stand-in for the maker's security SDK (com.baidu.sofire), which is not served and not rebuilt:
 * the record of one security plugin the SDK installed, with how long it may stay loaded.
 */
package com.baidu.sofire.core;

public class ApkInfo {
    public String packageName;
    /** when the plugin was loaded, in milliseconds */
    public long startTime;
    /** how long the plugin may stay loaded, in minutes; 0 for no limit */
    public int duration;
}
