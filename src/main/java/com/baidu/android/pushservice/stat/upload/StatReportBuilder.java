/*
 * Builds serialized statistics reports from records stored on the device. buildReport empties the
 * shared static event list and refills it with crash, db, request, connection and ack records read
 * through ResponseCallback. Each record is wrapped in an Event tagged with its kind. The events
 * are then serialized as a Report, together with a header that describes the device identity, the
 * screen, the active network and the app. buildStartWorkReport serializes one fixed request event
 * and never touches the shared list. Both methods return null on any exception.
 */
package com.baidu.android.pushservice.stat.upload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.baidu.android.common.util.DeviceId;
import com.baidu.android.pushservice.SdkInfo;
import com.baidu.android.pushservice.db.ResponseCallback;
import com.baidu.android.pushservice.stat.upload.proto.DbManager;
import com.baidu.android.pushservice.util.ErrorObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StatReportBuilder {
    /**
     * The list is static, so every instance and every buildReport call share it. After a build it
     * holds exactly the events of the most recent buildReport.
     */
    public static final List<DbManager.Event> records = new CopyOnWriteArrayList<>();

    /**
     * Public, and it empties the list for all instances, not only this one.
     */
    public void clearRecords() {
        records.clear();
    }

    /**
     * Each build method sets one payload message and the matching EventType tag on the Event. The
     * adders near the end pass stored record fields in the same order as these parameters.
     */
    private DbManager.Event buildConnectionRecord(long startTime, long endTime, String reason, long errorCode, long retryCount, String message, long sdkVersion) {
        DbManager.Connection connection = DbManager.Connection.newBuilder().setStartTime(startTime).setEndTime(endTime).setReason(reason).setErrorCode(errorCode).setRetryCount(retryCount).setMessage(message).setSdkVersion(sdkVersion).build();
        return DbManager.Event.newBuilder().setType(DbManager.EventType.CONNECTION).setConnection(connection).build();
    }

    private DbManager.Event buildCrashRecord(long timestamp, String exception, String stackTrace, long sdkVersion) {
        DbManager.Crash crash = DbManager.Crash.newBuilder().setTimestamp(timestamp).setException(exception).setStackTrace(stackTrace).setSdkVersion(sdkVersion).build();
        return DbManager.Event.newBuilder().setType(DbManager.EventType.CRASH).setCrash(crash).build();
    }

    private DbManager.Event buildRequestRecord(String action, String requestId, long timestamp, long responseCode, long duration, String errorMessage, long sdkVersion) {
        DbManager.Request request = DbManager.Request.newBuilder().setAction(action).setRequestId(requestId).setTimestamp(timestamp).setResponseCode(responseCode).setDuration(duration).setErrorMessage(errorMessage).setSdkVersion(sdkVersion).build();
        return DbManager.Event.newBuilder().setType(DbManager.EventType.REQUEST).setRequest(request).build();
    }

    private DbManager.Event buildAckRecord(String messageId, String channelId, long timestamp, String status, long sdkVersion) {
        DbManager.Ack ack = DbManager.Ack.newBuilder().setMessageId(messageId).setChannelId(channelId).setTimestamp(timestamp).setStatus(status).setSdkVersion(sdkVersion).build();
        return DbManager.Event.newBuilder().setType(DbManager.EventType.ACK).setAck(ack).build();
    }

    private DbManager.Event buildDbRecord(String dbName, String tableName, String operation, String errorMessage, long timestamp, long duration, long resultCount, String extra, long sdkVersion) {
        DbManager.Db db = DbManager.Db.newBuilder().setDbName(dbName).setTableName(tableName).setOperation(operation).setErrorMessage(errorMessage).setTimestamp(timestamp).setDuration(duration).setResultCount(resultCount).setExtra(extra).setSdkVersion(sdkVersion).build();
        return DbManager.Event.newBuilder().setType(DbManager.EventType.DB).setDb(db).build();
    }

    /**
     * This is the only place events are appended to the shared list.
     */
    private void addRecord(DbManager.Event event) {
        records.add(event);
    }

    public byte[] buildStartWorkReport(Context context) {
        try {
            ArrayList events = new ArrayList();
            // No response exists for a start-work event, so the response code and duration are -1
            // and the request id is empty. The sdk version is a fixed literal here, not a value
            // taken from a stored record.
            events.add(buildRequestRecord("startWork", "", System.currentTimeMillis(), -1L, -1L, "", 501020L));
            return DbManager.Report.newBuilder().setHeader(buildHeader(context)).setProduct("push").setVersion(SdkInfo.getVersion()).addAllEvents(events).build().toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] buildReport(Context context) {
        try {
            // Clearing first keeps events from an earlier call out of this report. The calls that
            // follow append in the order crash, db, request, connection, ack, which is the order
            // the events take in the serialized report.
            clearRecords();
            addCrashRecords(context);
            addDbRecords(context);
            addRequestRecords(context);
            addConnectionRecords(context);
            addAckRecords(context);
            // An empty store gives null instead of a header-only report, so callers cannot tell it
            // apart from the failure path and must handle null.
            if (records.size() <= 0) {
                return null;
            }
            // addAllEvents copies whatever the shared list holds at this moment into the Report
            // before serialization.
            return DbManager.Report.newBuilder().setHeader(buildHeader(context)).setProduct("push").setVersion(SdkInfo.getVersion()).addAllEvents(records).build().toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private DbManager.Header buildHeader(Context context) {
        // The timestamp is taken when the header is built, not when the events occurred. The user
        // id is fixed at -1, the channel is empty, and the app version comes from
        // ErrorObserver.getVersion turned into text by concatenation.
        return DbManager.Header.newBuilder().setIdentity(DbManager.DeviceIdentity.newBuilder().setCuid(DeviceId.getCUID(context)).build()).setUserId(-1L).setTimestamp(System.currentTimeMillis()).setDevice(buildDeviceInfo(context)).setNetwork(buildNetworkInfo(context)).setApp(DbManager.AppInfo.newBuilder().setPackageName(context.getPackageName()).setVersion(ErrorObserver.getVersion(context) + "").setChannel("").build()).build();
    }

    public static DbManager.Network buildNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both fields stay empty when there is no connectivity service or no active network.
        String typeName = "";
        String extraInfo = "";
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // Concatenating with "" turns a null type name or null extra info into the text
                // "null", so the setters below never receive null.
                typeName = "" + activeNetworkInfo.getTypeName();
                extraInfo = "" + activeNetworkInfo.getExtraInfo();
            }
        }
        return DbManager.Network.newBuilder().setType(typeName).setExtraInfo(extraInfo).build();
    }

    private DbManager.Device buildDeviceInfo(Context context) {
        int densityDpi;
        int width;
        // Without a window manager, height, width and density are all reported as 0.
        int height = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
            // Always report the shorter side as the width
            if (width > height) {
                // For example, a landscape reading of 1920 by 1080 becomes width 1080 and height
                // 1920, so the values do not depend on the current orientation.
                int swap = height;
                height = width;
                width = swap;
            }
            densityDpi = displayMetrics.densityDpi;
        } else {
            densityDpi = 0;
            width = 0;
        }
        // The manufacturer is upper-cased before sending, while the model and the OS release
        // string are sent as the platform reports them.
        return DbManager.Device.newBuilder().setOsType(DbManager.OsType.ANDROID).setOsVersion(Build.VERSION.RELEASE).setManufacturer(Build.MANUFACTURER.toUpperCase()).setModel(Build.MODEL).setScreenHeight(height).setScreenWidth(width).setDensityDpi(densityDpi).build();
    }

    private void addDbRecords(Context context) {
        // Each adder gets the ResponseCallback instance for this context, reads one kind of
        // record, and copies its fields one by one into an event. If the store returns an empty
        // list, nothing is added.
        for (com.baidu.android.pushservice.db.record.DbRecord record : ResponseCallback.getInstance(context).getDbRecords()) {
            addRecord(buildDbRecord(record.dbName, record.tableName, record.operation, record.errorMessage, record.timestamp, record.duration, record.resultCount, record.extra, record.sdkVersion));
        }
    }

    private void addCrashRecords(Context context) {
        for (com.baidu.android.pushservice.db.record.CrashRecord record : ResponseCallback.getInstance(context).getCrashRecords()) {
            addRecord(buildCrashRecord(record.timestamp, record.exception, record.stackTrace, record.sdkVersion));
        }
    }

    private void addRequestRecords(Context context) {
        for (com.baidu.android.pushservice.db.record.RequestRecord record : ResponseCallback.getInstance(context).getRequestRecords()) {
            addRecord(buildRequestRecord(record.action, record.requestId, record.timestamp, record.responseCode, record.duration, record.errorMessage, record.sdkVersion));
        }
    }

    private void addConnectionRecords(Context context) {
        for (com.baidu.android.pushservice.db.record.ConnectionRecord record : ResponseCallback.getInstance(context).getConnectionRecords()) {
            addRecord(buildConnectionRecord(record.startTime, record.endTime, record.reason, record.errorCode, record.retryCount, record.message, record.sdkVersion));
        }
    }

    private void addAckRecords(Context context) {
        for (com.baidu.android.pushservice.db.record.AckRecord record : ResponseCallback.getInstance(context).getAckRecords()) {
            addRecord(buildAckRecord(record.messageId, record.channelId, record.timestamp, record.status, record.sdkVersion));
        }
    }
}
