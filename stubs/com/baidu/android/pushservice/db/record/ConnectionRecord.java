// Stand-in for the push SDK's record of one long connection (the maker's push SDK is not served).
package com.baidu.android.pushservice.db.record;

public class ConnectionRecord {
    public long startTime;
    public long endTime;
    public String reason;
    public long errorCode;
    public long retryCount;
    public String message;
    public long sdkVersion;
}
