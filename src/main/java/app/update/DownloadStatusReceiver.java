/*
 * Reacts to broadcasts from the client-update library's download service and drives UpdateHelper's
 * download state and notification. A broadcast is dropped unless it carries a download whose
 * source key contains this app's package name. The action then picks one of three paths: progress
 * reports feed the helper's progress display, a FAILED status or RSA failure resets and cancels
 * the download, and FINISH clears the notification. Each path that ends a download calls
 * setDownloading(false) last, after the isDownloading() checks that need the old value.
 */
package app.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.globals.AppGlobals;
import com.baidu.baike.R;
import app.log.AppLogger;

import com.baidu.clientupdate.download.Download;
import com.baidu.clientupdate.download.DownloadState;

public class DownloadStatusReceiver extends BroadcastReceiver {

    public final UpdateHelper helper;

    public DownloadStatusReceiver(final UpdateHelper helper) {
        super();

        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        final Download download = (Download) intent.getSerializableExtra("download");

        // was this even our app?
        if (!download.mSourceKey.contains(AppGlobals.application.getPackageName())) {
            return;
        }

        final String intentAction = intent.getAction();
        if (intentAction == null) {
            return;
        }

        if (intentAction.equals("com.baidu.clientupdate.download.PROGRESS_CHANGE")) {
            // A missing progress extra reads as 0.
            int downloadProgress = intent.getIntExtra("progress", 0);
            if (AppGlobals.isDebuggable) {
                AppLogger.debug("UpdateHelper", "ACTION_DOWNLOAD_PROGRESS: %s", Integer.valueOf(downloadProgress));
            }
            // Whether progress is shown or updated depends only on the helper's downloading flag;
            // this receiver never sets that flag to true.
            if (helper.isDownloading()) {
                helper.updateDownloadProgress(downloadProgress);
            } else {
                helper.showDownloadProgress(downloadProgress);
            }
        } else if (intentAction.equals("com.baidu.clientupdate.download.STATUS_CHANGE")) {
            if (download.getState() == DownloadState.FAILED) {
                if (AppGlobals.isDebuggable) {
                    AppLogger.debug("UpdateHelper", "FAILED");
                }

                helper.resetDownloadState();
                if (helper.isDownloading()) {
                    helper.cancelDownload();
                }

                helper.setDownloading(false);
            } else if (download.getState() == DownloadState.FINISH) {
                if (AppGlobals.isDebuggable) {
                    AppLogger.debug("UpdateHelper", "FINISH");
                }
                if (!helper.isDownloading()) {
                    // The notification is cancelled only when the helper is not marked
                    // downloading; in either case the flag ends up false.
                    helper.getNotificationManager().cancel(R.id.downloadNotifyId);
                }

                helper.setDownloading(false);
            }
        } else if (intentAction.equals("com.baidu.clientupdate.RSA.STATUS_FAIL")) {
            if (AppGlobals.isDebuggable) {
                AppLogger.debug("UpdateHelper", "ACTION_RSA_FAILED");
            }

            // An RSA failure is handled in exactly the same way as a FAILED status change.
            helper.resetDownloadState();

            if (helper.isDownloading()) {
                helper.cancelDownload();
            }

            helper.setDownloading(false);
        }
    }
}
