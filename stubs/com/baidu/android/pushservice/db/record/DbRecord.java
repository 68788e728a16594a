// Stand-in for the push SDK's record of one database operation (the maker's push SDK is not served).
package com.baidu.android.pushservice.db.record;

public class DbRecord {
    public String dbName;
    public String tableName;
    public String operation;
    public String errorMessage;
    public long timestamp;
    public long duration;
    public long resultCount;
    public String extra;
    public long sdkVersion;
}
