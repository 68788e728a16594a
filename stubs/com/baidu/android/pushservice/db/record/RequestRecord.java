// Stand-in for the push SDK's record of one request to its server (the maker's push SDK is not served).
package com.baidu.android.pushservice.db.record;

public class RequestRecord {
    public String action;
    public String requestId;
    public long timestamp;
    public long responseCode;
    public long duration;
    public String errorMessage;
    public long sdkVersion;
}
