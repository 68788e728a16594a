// Stand-in for the push SDK's record of one crash (the maker's push SDK is not served).
package com.baidu.android.pushservice.db.record;

public class CrashRecord {
    public long timestamp;
    public String exception;
    public String stackTrace;
    public long sdkVersion;
}
