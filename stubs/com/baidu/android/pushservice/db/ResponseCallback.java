// Stand-in for the push SDK's store of statistics records (the maker's push SDK is not served): the
// stand-in push service connects to no server, so it records nothing and every list is empty.
package com.baidu.android.pushservice.db;

import android.content.Context;

import com.baidu.android.pushservice.db.record.AckRecord;
import com.baidu.android.pushservice.db.record.ConnectionRecord;
import com.baidu.android.pushservice.db.record.CrashRecord;
import com.baidu.android.pushservice.db.record.DbRecord;
import com.baidu.android.pushservice.db.record.RequestRecord;

import java.util.ArrayList;
import java.util.List;

public final class ResponseCallback {
    private static final ResponseCallback INSTANCE = new ResponseCallback();

    public static ResponseCallback getInstance(Context context) {
        return INSTANCE;
    }

    public List<DbRecord> getDbRecords() {
        return new ArrayList<>();
    }

    public List<CrashRecord> getCrashRecords() {
        return new ArrayList<>();
    }

    public List<RequestRecord> getRequestRecords() {
        return new ArrayList<>();
    }

    public List<ConnectionRecord> getConnectionRecords() {
        return new ArrayList<>();
    }

    public List<AckRecord> getAckRecords() {
        return new ArrayList<>();
    }
}
