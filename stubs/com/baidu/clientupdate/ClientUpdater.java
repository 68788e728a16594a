/*
 * Stand-in for the maker's client-update SDK (com.baidu.clientupdate), which is not served. Its
 * update service is not rebuilt: every check answers that no newer version exists, and a download
 * (which never starts from a check) fails at once with the SDK's status broadcast.
 */
package com.baidu.clientupdate;

import android.content.Context;
import android.content.Intent;

import com.baidu.clientupdate.appinfo.ClientUpdateInfo;
import com.baidu.clientupdate.download.Download;
import com.baidu.clientupdate.download.DownloadState;

public class ClientUpdater {
    public static final String ACTION_STATUS_CHANGE = "com.baidu.clientupdate.download.STATUS_CHANGE";
    public static final String ACTION_PROGRESS_CHANGE = "com.baidu.clientupdate.download.PROGRESS_CHANGE";
    public static final String ACTION_RSA_FAIL = "com.baidu.clientupdate.RSA.STATUS_FAIL";

    public interface CheckCallback {
        /** info is null when the installed version is the newest. */
        void onChecked(ClientUpdateInfo info);
    }

    private final Context context;

    private ClientUpdater(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ClientUpdater getInstance(Context context) {
        return new ClientUpdater(context);
    }

    public void checkUpdate(CheckCallback callback) {
        callback.onChecked(null);
    }

    public void startDownload(ClientUpdateInfo info) {
        Intent intent = new Intent(ACTION_STATUS_CHANGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("download", new Download(context.getPackageName(), DownloadState.FAILED));
        context.sendBroadcast(intent);
    }

    public void cancelDownload() {
    }
}
