/*
 * Drives a screen for two offline packages: id 1 is bound to the base item and id 2 to the
 * advanced item, and each item shows an integer state. getPackageState derives that state from the
 * running download task, preference flags and the package files on disk. User actions arrive
 * through the PackageItem.IPackageManager callbacks, which confirm with dialogs and then pass
 * through downloadPackage into downloadPackageAnyway. That method removes the other package's
 * files and starts a DownloadOfflinePackageTask. The task reports back through the controller
 * callbacks, which update preferences and item states; because the task is held statically,
 * onCreate reattaches a running download to a new instance's items.
 */
package com.baidu.baike.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.BaikeApp;
import com.baidu.baike.R;
import com.baidu.baike.base.ResultCallback;
import com.baidu.baike.base.ui.SlidingBackAcitivity;
import com.baidu.baike.base.widget.MessageDialog;
import com.baidu.baike.common.FolderSettings;
import com.baidu.baike.common.statics.BdStatisticsService;
import com.baidu.baike.common.util.FileUtil;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.home.widget.PackageItem;

import java.io.File;

/**
 * 离线包管理界面
 *
 */
public class OfflineManageActivity extends SlidingBackAcitivity
        implements DownloadOfflinePackageTask.IDownloadPackageTaskController, PackageItem.IPackageManager {

    /**
     * Static, so it outlives any one instance of the activity; it keeps the last task started even
     * after that task finishes or is cancelled, so every reader checks its status before trusting
     * it.
     */
    static DownloadOfflinePackageTask mDownloadTask = null;

    private PackageItem mAdvancedPackageItem;
    private PackageItem mBasePackageItem;
    private CheckBox mIsAcceptCheck;

    /**
     * Any toggle of the agreement box recomputes both item states, because getPackageState returns
     * 1 for a package with no files only while the box is unchecked.
     */
    CompoundButton.OnCheckedChangeListener acceptCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            resetPackageItemState();
        }

    };

    View.OnClickListener agreementLinkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(OfflineManageActivity.this, AgreementActivity.class);
            getApplication();
            BaikeApp.startNewTask(OfflineManageActivity.this, intent);
        }
    };

    /**
     * The stored current package id is set to 0 whichever package is deleted, so deleting the
     * non-current package also clears it. Each of the temp, data and index files is removed only
     * if present, and the result is true whatever the delete calls return.
     */
    final boolean deletePackage(int packageId) {
        PreferenceHelper.getInstance(this).putInt("offline_package_id", 0);
        File f = new File(FolderSettings.OFFLINE_PACKAGE_TEMP_NAME + packageId);
        if (f.exists()) {
            f.delete();
        }
        f = new File(FolderSettings.OFFLINE_PACKAGE_FILE_NAME + packageId);
        if (f.exists()) {
            f.delete();
        }
        f = new File(FolderSettings.OFFLINE_PACKAGE_INDEX_NAME + packageId);
        if (f.exists()) {
            f.delete();
        }
        return true;
    }

    /**
     * Three branches: with no connection a toast is shown and nothing starts; on Wi-Fi the
     * download starts at once; on any other connection a dialog asks first and only its positive
     * button starts it, the negative one just closing the dialog.
     */
    final void downloadPackage(final int packageId, final boolean isUpdate) {
        if (!CommonUtil.isInternetConnected()) {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
        } else if (CommonUtil.isWifiConnected()) {
            downloadPackageAnyway(packageId, isUpdate);
        } else {
            try {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.offline_download_no_wifi_tip);
                builder.setPositiveButton(getResources().getString(R.string.offline_confirm_download), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadPackageAnyway(packageId, isUpdate);
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.offline_cancel_download), null);
                builder.create().show();
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        }
    }

    @SuppressLint("NewApi")
    final void downloadPackageAnyway(final int packageId, final boolean isUpdate) {
        // The root folder is created first so that the exists check below also catches a failed
        // mkdirs.
        File f = new File(FolderSettings.ROOT_DIR);
        if (!f.exists()) {
            f.mkdirs();
        }
        // The free-space requirement is six times the stored package size; for a stored size of
        // 40, hasEnoughExternalStorage is asked for 240.
        int packageSize = PreferenceHelper.getInstance(this).getPackageSize(packageId) * 6;
        if (f.exists() && FileUtil.hasEnoughExternalStorage(packageSize)) {
            // On update the package's own old files go first; then the other package's files are
            // always removed, so at most one package stays on disk.
            if (isUpdate) {
                deletePackage(packageId);
            }
            if (packageId == 1) {
                deletePackage(2);
            } else if (packageId == 2) {
                deletePackage(1);
            }

            BdStatisticsService.getInstance().addAct("clk",
                    "actname", "download_package",
                    "packageId", packageId);

            // The downloading item gets state 2, the same value getPackageState returns for the
            // running task's package before its file is downloaded, and the other item gets 1.
            if (packageId == 1) {
                mAdvancedPackageItem.setState(1);
                mBasePackageItem.setState(2);
            } else if (packageId == 2) {
                mBasePackageItem.setState(1);
                mAdvancedPackageItem.setState(2);
            }
            // Replacing the static task means later reads of mDownloadTask see this download; the
            // task argument is 1 for an update and 0 otherwise.
            mDownloadTask = new DownloadOfflinePackageTask(this, packageId);
            // From Honeycomb on, AsyncTask.execute runs tasks one at a time on a shared serial
            // executor, so the thread pool executor is requested explicitly; older versions fall
            // back to execute.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                mDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, isUpdate ? 1 : 0);
            } else {
                mDownloadTask.execute(isUpdate ? 1 : 0);
            }
        } else {
            // Reached when the folder is still missing or space is short; the dialog only informs,
            // and no files have been deleted at this point.
            try {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.storage_not_enough);
                builder.setPositiveButton(getResources().getString(R.string.i_see), null);
                builder.create().show();
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        }
    }

    /**
     * Precedence: a running, uncancelled task for this package wins, giving 6 once its file is
     * downloaded and 2 before. Otherwise files on disk give 5 (current package flagged updatable),
     * 4 (current) or 3 (present but not current). With no files the result is 1 when the agreement
     * box is unchecked and 0 otherwise. Example: package 2 files present, stored id 2 and update
     * flag true give 5.
     */
    private int getPackageState(int packageId) {
        int state = 0;
        if (mDownloadTask != null &&
                AsyncTask.Status.RUNNING == mDownloadTask.getStatus() &&
                mDownloadTask.getPackageId() == packageId &&
                !mDownloadTask.isTaskCancelled()) {
            if (mDownloadTask.isFileDownloaded()) {
                state = 6;
            } else {
                state = 2;
            }
        } else {
            PreferenceHelper pf = PreferenceHelper.getInstance(this);
            int curPackageId = pf.getInt("offline_package_id", 0);
            boolean isPackageCanUpdate =
                pf.getBoolean("is_offline_package_can_update_" + packageId, false);
            if (isPackageFileExist(packageId)) {
                state = (curPackageId == packageId ?
                        (isPackageCanUpdate ? 5 : 4)
                        : 3);
            } else if (!mIsAcceptCheck.isChecked()) {
                state = 1;
            }
        }
        return state;
    }

    /**
     * A temp file alone is enough; without it, both the index and the data file must exist.
     */
    private boolean isPackageFileExist(int packageId) {
        File package_temp = new File(FolderSettings.OFFLINE_PACKAGE_TEMP_NAME + packageId);
        File package_index = new File(FolderSettings.OFFLINE_PACKAGE_INDEX_NAME + packageId);
        File package_file = new File(FolderSettings.OFFLINE_PACKAGE_FILE_NAME + packageId);
        return package_temp.exists() ||
                (package_index.exists() &&
                        package_file.exists());
    }

    /**
     * Called after any change to files, preferences, the checkbox or the task, so that both items
     * reflect getPackageState again.
     */
    final void resetPackageItemState() {
        mBasePackageItem.setState(getPackageState(mBasePackageItem.getPackageId()));
        mAdvancedPackageItem.setState(getPackageState(mAdvancedPackageItem.getPackageId()));
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public PackageItem getPackageItem(int packageId) {
        // Any id other than 1 maps to the advanced item, so an unexpected id still gets an item
        // rather than null.
        return (packageId == 1 ? mBasePackageItem : mAdvancedPackageItem);
    }

    @Override
    protected void initView() {
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_manage);
        // The box is checked before its listener is attached, so this initial set triggers no
        // reset; resetPackageItemState runs once below, after both items exist.
        mIsAcceptCheck = (CheckBox)findViewById(R.id.accept_agreement_checkbox);
        mIsAcceptCheck.setChecked(true);
        mIsAcceptCheck.setOnCheckedChangeListener(acceptCheckedChangeListener);
        PreferenceHelper pf = PreferenceHelper.getInstance(this);
        // Each item's name and description come from preferences keyed by its package id, falling
        // back to bundled strings when no value is stored.
        mBasePackageItem = (PackageItem)findViewById(R.id.base_package_item);
        mBasePackageItem.setPackageId(1);
        mBasePackageItem.setSize(pf.getPackageSize(1));
        mBasePackageItem.setName(pf.getString("offline_package_name_1",
                                                getResources().getString(R.string.offline_base_version)));
        mBasePackageItem.setDescription(pf.getString("offline_package_desc_1",
                                                getResources().getString(R.string.offline_base_version_description)));
        mAdvancedPackageItem = (PackageItem)findViewById(R.id.advanced_package_item);
        mAdvancedPackageItem.setPackageId(2);
        mAdvancedPackageItem.setSize(pf.getPackageSize(2));
        mAdvancedPackageItem.setName(pf.getString("offline_package_name_2",
                                                getResources().getString(R.string.offline_advanced_version)));
        mAdvancedPackageItem.setDescription(pf.getString("offline_package_desc_2",
                                                getResources().getString(R.string.offline_advanced_version_description)));
        // A task started from an earlier instance of this screen may still be running; it is
        // pointed at the matching item in the new layout, with any id other than 1 going to the
        // advanced item.
        if (mDownloadTask != null &&
                AsyncTask.Status.RUNNING == mDownloadTask.getStatus()) {
            mDownloadTask.setPackageItem(mDownloadTask.getPackageId() == 1 ?
                    mBasePackageItem : mAdvancedPackageItem);
        }
        // Must come after the items get their ids and the task is reattached, since
        // getPackageState reads the ids, the checkbox and the task.
        resetPackageItemState();
        registerForContextMenu(mBasePackageItem);
        registerForContextMenu(mAdvancedPackageItem);

        //set listener for agreement view
        TextView agreementLink = (TextView)findViewById(R.id.agreement_link);
        agreementLink.setOnClickListener(agreementLinkClickListener);
        //mark the package update notice as ignored
        pf.putBoolean("is_package_update_ignore", true);
        findViewById(R.id.bar_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Only items in state 4 get a header title; for any other state the menu is left as passed
        // in.
        if (((PackageItem)v).getState() == 4) {
            menu.setHeaderTitle(((PackageItem)v).getName());
        }
    }

    @Override
    public void onPackageDelete(final int packageId) {
        // Files are deleted only from the dialog's onSuccess; onFail leaves files, preferences and
        // states untouched.
        new MessageDialog(this, R.string.tip).show(getResources().getString(R.string.offline_delete_package_tip), new ResultCallback() {

            @Override
            public void onSuccess() {
                deletePackage(packageId);
                resetPackageItemState();
            }

            @Override
            public void onFail() {
                // do nothing
            }

        });
    }

    @Override
    public void onPackageDownloadCancel(final int packageId) {
        new MessageDialog(this, R.string.tip).show(getResources().getString(R.string.offline_cancel_download_confirm), new ResultCallback() {

            @Override
            public void onSuccess() {
                // The task is cancelled before the state check. If the item is in state 6, a toast
                // is shown and the files are kept; otherwise the files are deleted and both states
                // recomputed.
                if (mDownloadTask != null) {
                    mDownloadTask.cancelTask(true);
                }
                if (getPackageItem(packageId).getState() == 6) {
                    Toast.makeText(getApplicationContext(), R.string.offline_could_not_cancel, Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The 500 ms wait blocks the calling thread between cancelling the task
                        // and deleting the files it writes.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    deletePackage(packageId);
                    resetPackageItemState();
                }
            }

            @Override
            public void onFail() {
                // do nothing
            }
        });
    }

    @Override
    public void onPackageDownloadCompleted(int packageId) {
        PreferenceHelper pf = PreferenceHelper.getInstance(this);
        pf.putInt("offline_package_id", packageId);
        pf.putBoolean("is_offline_package_can_update_" + packageId, false);
        pf.putInt("offline_package_type", 1);
        mIsAcceptCheck.setEnabled(true);
        // Only the other item is reset to 0 here; the completed item's own state is not changed in
        // this method.
        if (packageId == 2) {
            mBasePackageItem.setState(0);
        } else {
            mAdvancedPackageItem.setState(0);
        }

        //notify that the download has finished
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The bare Notification carries icon, time, sound and auto-cancel into the builder: on N
        // and later recoverBuilder rebuilds from it, and earlier versions copy the same fields by
        // hand.
        Notification notification = new Notification();
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.icon = R.drawable.ico_notification_download_ok;
        notification.when = System.currentTimeMillis();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // FLAG_ONE_SHOT lets the pending intent be sent only once.
        int flag = PendingIntent.FLAG_ONE_SHOT;
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                new Intent(OfflineManageActivity.this, OfflineManageActivity.class), flag);
        Notification.Builder builder = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
                ? Notification.Builder.recoverBuilder(this, notification)
                : new Notification.Builder(this).setSmallIcon(notification.icon).setWhen(notification.when)
                        .setDefaults(notification.defaults).setAutoCancel(true);
        notification = builder.setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(getResources().getString(R.string.offline_download_finished)).setContentIntent(contentIntent).getNotification();
        notification.tickerText = getResources().getString(R.string.offline_download_finished);
        // Posting with the fixed id 1 replaces any earlier completion notification still shown.
        notificationManager.notify(1, notification);
    }

    @Override
    public void onPackageDownloadError(int packageId) {
        // Only the failing item changes, to 3; the other item keeps whatever state it had.
        if (packageId == 1) {
            mBasePackageItem.setState(3);
        } else if (packageId == 2) {
            mAdvancedPackageItem.setState(3);
        }
    }

    @Override
    public void onPackageDownloadPause(int packageId) {
        // Pausing cancels the task as the cancel path does but keeps the files, then sets the
        // paused item to 3 and the other item to 0.
        if (mDownloadTask != null) {
            mDownloadTask.cancelTask(true);
        }
        if (packageId == 1) {
            mBasePackageItem.setState(3);
            mAdvancedPackageItem.setState(0);
        } else if (packageId == 2) {
            mAdvancedPackageItem.setState(3);
            mBasePackageItem.setState(0);
        }
    }

    @Override
    public void onPackageDownloadStart(final int packageId, final boolean isUpdate, boolean isConfirmed) {
        // An unconfirmed new download asks first when either item is in state 3, 4 or 5, since
        // starting one package deletes the other's files; updates and confirmed starts go straight
        // to downloadPackage. Package 1 gets the advanced-package warning, and any other id gets
        // the base-package one.
        if (!isConfirmed && !isUpdate &&
                (mAdvancedPackageItem.getState() == 4 ||
                 mAdvancedPackageItem.getState() == 3 ||
                 mBasePackageItem.getState() == 4 ||
                 mBasePackageItem.getState() == 3 ||
                 mAdvancedPackageItem.getState() == 5 ||
                 mBasePackageItem.getState() == 5)) {
            try {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(packageId == 1 ?
                        R.string.offline_already_down_advanced_tip : R.string.offline_already_down_base_tip);
                builder.setNegativeButton(getResources().getString(R.string.offline_cancel_download), null);
                builder.setPositiveButton(getResources().getString(R.string.offline_confirm_download), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadPackage(packageId, isUpdate);
                    }
                });
                builder.create().show();
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        } else {
            downloadPackage(packageId, isUpdate);
        }
    }

}
