// Stand-in for the push SDK's record of one message acknowledgement (the maker's push SDK is not served).
package com.baidu.android.pushservice.db.record;

public class AckRecord {
    public String messageId;
    public String channelId;
    public long timestamp;
    public String status;
    public long sdkVersion;
}
