package app.update;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.baidu.baike.R;
import com.baidu.clientupdate.ClientUpdater;
import com.baidu.clientupdate.appinfo.ClientUpdateInfo;

import java.util.concurrent.TimeUnit;

import app.globals.AppGlobals;
import app.tools.dialog.CommonDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * Checks for a newer version of the app and offers it. A check started by the app itself
 * (MainActivity) says nothing when the app is up to date; one the user asked for (Settings) says
 * so. A newer version is offered in a dialog whose left button downloads it; the download's
 * progress comes back through DownloadStatusReceiver.
 */
public class UpdateHelper implements UpdateListener {
    /** Told when a downloaded version is ready. */
    public interface DownloadCallback {
        void onDownloadReady();
    }

    /** The delay before a check that the app starts on its own, so it does not slow the start. */
    public static final long AUTO_CHECK_DELAY_MS = 3000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean autoCheck;
    private boolean showDialog;
    private boolean downloading;
    private int progress;
    private ClientUpdateInfo updateInfo;
    private CommonDialog updateDialog;
    private DownloadStatusReceiver receiver;

    public void checkUpdate(Activity activity, boolean autoCheck, boolean showDialog, DownloadCallback callback) {
        this.autoCheck = autoCheck;
        this.showDialog = showDialog;
        Observable.timer(autoCheck ? AUTO_CHECK_DELAY_MS : 0L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCheckConsumer(this, activity, showDialog, callback));
    }

    public void onDownloadCheck(Activity activity, boolean showDialog, DownloadCallback callback, Long tick) {
        if (activity.isFinishing()) {
            return;
        }
        this.showDialog = showDialog;
        ClientUpdater.getInstance(activity).checkUpdate(info -> mainHandler.post(new UpdateDialogRunner(this, activity, info)));
    }

    @Override
    public void onUpdateInfo(Activity activity, ClientUpdateInfo info) {
        updateInfo = info;
        if (info == null) {
            if (!autoCheck) {
                Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (showDialog) {
            promptUpdate(activity);
        }
    }

    @Override
    public void onUpdateReady(DownloadCallback callback) {
        downloading = false;
        if (callback != null) {
            callback.onDownloadReady();
        }
    }

    /** Offers the version found: download it, or not now. */
    public void promptUpdate(Activity activity) {
        if (activity.isFinishing() || updateInfo == null) {
            return;
        }
        updateDialog = new CommonDialog(activity);
        updateDialog.setTitleText(activity.getString(R.string.update_title, updateInfo.mVername))
                .setMessage(updateInfo.mChangelog)
                .setButtons(R.string.update_now, R.string.update_later)
                .setDismissible(!updateInfo.mIsForceUpdate)
                .setListener(new UpdateDialogCallback(this, activity));
        updateDialog.setOnDismissListener(new UpdateDismissListener(this));
        updateDialog.show();
    }

    public void startDownload(Activity activity) {
        if (downloading || updateInfo == null) {
            return;
        }
        downloading = true;
        progress = 0;
        if (receiver == null) {
            receiver = new DownloadStatusReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ClientUpdater.ACTION_PROGRESS_CHANGE);
            filter.addAction(ClientUpdater.ACTION_STATUS_CHANGE);
            filter.addAction(ClientUpdater.ACTION_RSA_FAIL);
            AppGlobals.application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        ClientUpdater.getInstance(activity).startDownload(updateInfo);
    }

    public void hideUpdateDialog(Activity activity) {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    public void onDialogDismiss(DialogInterface dialog) {
        if (dialog == updateDialog) {
            updateDialog = null;
        }
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void showDownloadProgress(int progress) {
        downloading = true;
        updateDownloadProgress(progress);
    }

    public void updateDownloadProgress(int progress) {
        this.progress = progress;
        if (updateDialog != null) {
            updateDialog.setMessage(AppGlobals.application.getString(R.string.update_progress, progress));
        }
    }

    public void resetDownloadState() {
        progress = 0;
        if (updateDialog != null && updateInfo != null) {
            updateDialog.setMessage(updateInfo.mChangelog);
        }
    }

    public void cancelDownload() {
        ClientUpdater.getInstance(AppGlobals.application).cancelDownload();
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) AppGlobals.application.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
