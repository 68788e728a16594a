/*
 * Downloads and installs one offline content package in the background while mirroring progress on
 * a package list item and a status-bar notification. A run either installs files already on disk
 * straight away, or fetches the index file and then the data file into a shared temporary path,
 * renaming each into place when its download completes. The worker thread polls the running
 * DownloadTask every half second and publishes byte count, size and percentage, which
 * onProgressUpdate turns into download, unzip or install states. Installation decompresses both
 * files in place and copies the index into the app database path; onPostExecute then reports
 * success or error to the hosting Activity, which must implement both callback interfaces.
 */
package com.baidu.baike.home;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.CheckBox;

import com.baidu.baike.R;
import com.baidu.baike.common.Config;
import com.baidu.baike.common.FolderSettings;
import com.baidu.baike.common.util.DownloadTask;
import com.baidu.baike.common.util.FileUtil;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.home.widget.PackageItem;
import com.baidu.mobstat.StatService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * The single parameter marks the run as an update when positive; each progress report is a triple
 * of bytes, package size and percent; the result is whether installation succeeded.
 */
public class DownloadOfflinePackageTask extends AsyncTask<Integer, Integer, Boolean> {
    /**
     * Milliseconds between progress polls, also waited once more after each download is closed.
     */
    public static final int CHEEK_PROGRESS_INTERVAL = 500;
    private DownloadTask mDownloadTask;
    private Notification mNotification;
    private PendingIntent mPendingIntent;
    private NotificationManager mNotyManager;

    private Context mContext;
    private PackageItem mPackageItem;
    private CheckBox mIsAcceptCheck;

    int mPackageId;
    int mPackageSize;
    boolean mIsFileDownloadSuccess;
    /**
     * Chooses both the URL and the rename target of the first download: true means the index is
     * already on disk, so the data file is fetched instead.
     */
    boolean mIsIndexDownloaded;
    private boolean mIsTaskCancelled;
    /**
     * Set by either download's onError callback; it ends the polling loop and selects the error
     * notification in onPostExecute.
     */
    boolean mHasError;
    boolean mNeedSecondTask;
    private boolean mIsInstallSuccess = false;
    private boolean mIsUpdate = true;

    public interface IDownloadPackageTaskController {
        PackageItem getPackageItem(int packageId);
    }

    /**
     * The context is cast both to the controller interface and to Activity, so passing anything
     * else throws ClassCastException here.
     */
    public DownloadOfflinePackageTask(Context context, int packageId) {
        mContext = context;
        mPackageId = packageId;
        mPackageItem = ((IDownloadPackageTaskController) mContext).getPackageItem(packageId);
        mIsAcceptCheck = (CheckBox) ((Activity) mContext).findViewById(R.id.accept_agreement_checkbox);
    }

    /**
     * Only sets the flag read by the polling loops and closes a running download; AsyncTask.cancel
     * is not called, so onPostExecute still runs and detects this through isTaskCancelled.
     */
    public boolean cancelTask(boolean mayInterruptIfRunning) {
        boolean cancel;
        mIsTaskCancelled = true;
        if (mDownloadTask != null && mDownloadTask.getState() == DownloadTask.State.RUNING) {
            mDownloadTask.close();
        }
        cancel = true;
        return cancel;
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        // Decides later whether the success statistic is sent: only non-update runs record it.
        mIsUpdate = params[0] > 0;
        File packageIndexFile = new File(FolderSettings.OFFLINE_PACKAGE_INDEX_NAME + mPackageId);
        File packageFile = new File(FolderSettings.OFFLINE_PACKAGE_FILE_NAME + mPackageId);
        // 安装下载好的压缩包
        if(packageIndexFile.exists() && packageFile.exists() && 
        		PreferenceHelper.getInstance(mContext).getInt("offline_package_id", 0) != mPackageId) {
        	// With both files on disk and the stored offline_package_id differing from this id,
        	// nothing is downloaded and the files go straight to installation.
        	mIsInstallSuccess = buildIndex(FolderSettings.OFFLINE_PACKAGE_INDEX_NAME + mPackageId, 
                    FolderSettings.OFFLINE_PACKAGE_FILE_NAME + mPackageId);
        } else {
            try {
                // 下载索引文件，如果已经下载说明需要开始下载数据文件
                mIsIndexDownloaded = packageIndexFile.exists();
                String url = mIsIndexDownloaded ? getPackageDataUrl(mPackageId) : getPackageIndexUrl(mPackageId);
                // Zero when the index is being fetched; when the data file is fetched it offsets
                // the byte count so progress continues after the index bytes.
                final int startPos = (int) packageIndexFile.length();
                mDownloadTask = new DownloadTask(url, FolderSettings.OFFLINE_PACKAGE_TEMP_NAME + mPackageId) {
                    @Override
                    public void onComplete() {
                        File file = new File(FolderSettings.OFFLINE_PACKAGE_TEMP_NAME + mPackageId);
                        if (mIsIndexDownloaded) {
                            // Only the data-file download can mark success here, and then no
                            // second download follows.
                            mIsFileDownloadSuccess = file.renameTo(new File(FolderSettings.OFFLINE_PACKAGE_FILE_NAME + mPackageId));
                            mNeedSecondTask = false;
                        } else {
                            // After the index arrives the task still needs the data file, so
                            // mNeedSecondTask starts it below instead of installing.
                            file.renameTo(new File(FolderSettings.OFFLINE_PACKAGE_INDEX_NAME + mPackageId));
                            mIsFileDownloadSuccess = false;
                            mNeedSecondTask = true;
                        }
                    }

                    @Override
                    public void onError(IOException e) {
                        mIsFileDownloadSuccess = false;
                        mHasError = true;
                        e.printStackTrace();
                    }

                    @Override
                    public void onStart() {
                        // This report carries the package size, so onProgressUpdate also refreshes
                        // the item's size.
                        publishProgress(startPos + getCurrent(), mPackageSize, (startPos + getCurrent()) / (mPackageSize / 100));
                    }
                };
                mDownloadTask.start();

                // Polls until an error, a cancel, completion or a pause; size is sent as 0 so the
                // item keeps its size.
                while (!mHasError && !isTaskCancelled() && 
                        mDownloadTask.getState() != DownloadTask.State.COMPLETE && mDownloadTask.getState() != DownloadTask.State.PAUSE) {
                    // Percent divides by one hundredth of the size: for a size of 20,000,000 the
                    // divisor is 200,000, so startPos 1,000,000 plus 3,000,000 downloaded gives
                    // 20.
                    publishProgress(
                            startPos + mDownloadTask.getCurrent(), 
                            0, (startPos + mDownloadTask.getCurrent()) / (mPackageSize / 100));
                    Thread.sleep(CHEEK_PROGRESS_INTERVAL);
                }
                mDownloadTask.close();
                // One more interval passes before the flags set by the callbacks are read below.
                Thread.sleep(CHEEK_PROGRESS_INTERVAL);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (mNeedSecondTask) {
                // 开始下载第二个包
                final int startPos = PreferenceHelper.getInstance(mContext).getInt("offline_package_index_size_" + mPackageId, 0);;

                try {
                    mDownloadTask = new DownloadTask(getPackageDataUrl(mPackageId), 
                            FolderSettings.OFFLINE_PACKAGE_TEMP_NAME + mPackageId) {
                        @Override
                        public void onComplete() {
                            File file = new File(FolderSettings.OFFLINE_PACKAGE_TEMP_NAME + mPackageId);
                            // Success here depends only on the rename of the temporary file into
                            // the data file path.
                            mIsFileDownloadSuccess = file.renameTo(new File(FolderSettings.OFFLINE_PACKAGE_FILE_NAME + mPackageId));
                        }

                        @Override
                        public void onError(IOException e) {
                            mIsFileDownloadSuccess = false;
                            mHasError = true;
                            e.printStackTrace();
                        }

                        @Override
                        public void onStart() {
                            publishProgress(startPos + getCurrent(), mPackageSize, (startPos + getCurrent()) / (mPackageSize / 100));
                        }
                    };
                    mDownloadTask.start();

                    while (!mHasError && !isTaskCancelled() && 
                            mDownloadTask.getState() != DownloadTask.State.COMPLETE && mDownloadTask.getState() != DownloadTask.State.PAUSE) {
                        publishProgress(
                                startPos + mDownloadTask.getCurrent(), 
                                0, (startPos + mDownloadTask.getCurrent()) / (mPackageSize / 100));
                        Thread.sleep(CHEEK_PROGRESS_INTERVAL);
                    }
                    mDownloadTask.close();
                    Thread.sleep(CHEEK_PROGRESS_INTERVAL);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (mIsFileDownloadSuccess) {
                // 下载过程没有出错才安装
	            mIsInstallSuccess = buildIndex(FolderSettings.OFFLINE_PACKAGE_INDEX_NAME + mPackageId, 
                        FolderSettings.OFFLINE_PACKAGE_FILE_NAME + mPackageId);
                // Sent after installation finishes so the item shows the install state at 100
                // percent.
                publishProgress(mPackageSize, mPackageSize, 100);
            }
        }
        return mIsInstallSuccess;
    }

    @Override
    protected void onPreExecute() {
        // Read before any progress is published because every percent calculation divides by it.
        mPackageSize = PreferenceHelper.getInstance(mContext).getPackageSize(mPackageId);
        mIsAcceptCheck.setEnabled(false);		// 离线包开始下载时不可用
      	mNotyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotification = new Notification();
		mNotification.icon = R.drawable.ico_notification_downloading;
		mNotification.when = System.currentTimeMillis();
		// 点击后通知自动消失，并跳转到离线下载页
		mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		// FLAG_ONE_SHOT lets the intent opening OfflineManageActivity fire once.
		mPendingIntent = PendingIntent.getActivity(mContext.getApplicationContext(), 0, new Intent(mContext, OfflineManageActivity.class), PendingIntent.FLAG_ONE_SHOT);
		mNotification = Notification.Builder.recoverBuilder(mContext, mNotification).setContentTitle(mContext.getResources().getString(R.string.app_name)).setContentText(((Activity) mContext).getResources().getString(R.string.offline_downloading)).setContentIntent(mPendingIntent).build();
		// The ticker text is set only for this first post and cleared right after, so later
		// rebuilt notifications are posted without it.
		mNotification.tickerText = mContext.getResources().getString(R.string.offline_downloading);
		mNotyManager.notify(1, mNotification);
		mNotification.tickerText = null;
    }
    
    /**
     * 
     * progressInfo 0为下载进度，1为包大小，2为百分比
     * 
     */
    @Override
    protected void onProgressUpdate(Integer... progressInfo) {
        // Polling reports pass 0 as size, so only reports with a real size change the item.
        if (progressInfo[1] > 0) {
            mPackageItem.setSize(progressInfo[1]);
        }

        // 100 always means installing; otherwise no download task or a completed one means
        // unzipping, and any other state shows bytes downloaded.
        if (progressInfo[2] == 100) {
            mPackageItem.setInstallProgress();
        }
        else if (mDownloadTask == null || mDownloadTask.getState() == DownloadTask.State.COMPLETE) {
            mPackageItem.setUnzipProgress(progressInfo[2]);
        } else {
            mPackageItem.setDownloadProgress(progressInfo[0]);
        }
        // The same notification id 1 is reposted each time, replacing the previous text with the
        // current percent.
        mNotification.when = System.currentTimeMillis();
        mNotification = Notification.Builder.recoverBuilder(mContext, mNotification).setContentTitle(mContext.getResources().getString(R.string.app_name)).setContentText(progressInfo[2]+ "%").setContentIntent(mPendingIntent).build();
        mNotyManager.notify(1, mNotification);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // isCancelled reflects AsyncTask cancellation only; a cancel through cancelTask falls into
        // the else branch below.
        if (!isCancelled() && success) {
            ((PackageItem.IPackageManager)mContext).onPackageDownloadCompleted(mPackageId);
            // Marks the item with state 4 after the host has been told the package is complete.
            mPackageItem.setState(4);
            if(!mIsUpdate){
            	//统计下载离线包成功
            	StatService.onEvent(mContext, "downPackageOk", Integer.toString(mPackageId));
            }
        } else {
        	// A user cancel removes the notification silently and skips the error callback.
        	if (isTaskCancelled()) {
        		mNotyManager.cancel(1);
        	}
        	else {
                // Download errors show an error notification; failures without one, such as an
                // unzip or copy failure, are only logged, and both report the error to the host.
                if (mHasError) {
                    mNotification.when = System.currentTimeMillis();
                    mNotification = Notification.Builder.recoverBuilder(mContext, mNotification).setContentTitle(mContext.getResources().getString(R.string.app_name)).setContentText(((Activity) mContext).getResources().getString(R.string.offline_download_error)).setContentIntent(mPendingIntent).build();
                    mNotification.tickerText = mContext.getResources().getString(R.string.offline_download_error);
          		    mNotyManager.notify(1, mNotification);
                }
                else 
                	LogUtil.e("DownloadOfflinePackage", "file download:" + mIsFileDownloadSuccess + ",install:" + mIsInstallSuccess);
	        	((PackageItem.IPackageManager)mContext).onPackageDownloadError(mPackageId);
        	}
        }
    }
    
    public int getPackageId() {
        return mPackageId;
    }

    public boolean isFileDownloaded() {
        return mIsFileDownloadSuccess;
    }

    public boolean isTaskCancelled() {
        return mIsTaskCancelled;
    }

    /**
     * 解压GZIP文件
     * @param gzFile file
     * @param outFile target file
     * @throws IOException
     */
    public void ungzip(File gzFile, File outFile) throws IOException {
        // Decompressed size is estimated as six times the compressed size, since the real size is
        // not known before reading.
        long totalSize = gzFile.length() * 6;
        try (FileInputStream fin = new FileInputStream(gzFile);
             GZIPInputStream gzin = new GZIPInputStream(fin);
             OutputStream out = new FileOutputStream(outFile)) {

            byte[] buf = new byte[1024];
            int len;
            long current = 0;
            int progress = 0;
            // read returns -1 at end of stream, ending the loop; a 0 read only adds nothing.
            while ((len = gzin.read(buf)) >= 0) {
                current += len;
                // Maps decompressed bytes onto 0 to 25: for a 10 MB file the estimate is 60 MB, so
                // 12 MB read gives 12 × 25 / 60 = 5.
                int p = (int) (current * 25L / totalSize);
                if (p != progress) {
                    progress = p;
                    // Published only when the step changes, keeping UI updates few; the percent is
                    // shifted into 75 to 100, so step 5 shows 80.
                    publishProgress(progress, mPackageSize, progress + 75);
                }

                out.write(buf, 0, len);
            }
        }
    }

    private boolean buildIndex(String index, String packageFile) {
        // Reaching installation means both files are present, so the download flag is forced true
        // for the direct-install path as well.
        mIsFileDownloadSuccess = true;
        publishProgress(mPackageSize, mPackageSize, 100);
        // 解压
        final long startTime = System.nanoTime();
        File indexFile = new File(index);
        File packageContenFile = new File(packageFile);
        String targetFile = mContext.getDatabasePath(Config.OFFLINE_PACKAGE_DB_NAME).getPath();
        
        File tmpUnzipedFile = null;
        try {
	    	// Each file is unzipped into this temporary file, the original deleted and the
	    	// temporary renamed into its place, so the final paths hold plain data.
	    	tmpUnzipedFile = new File(FolderSettings.OFFLINE_PACKAGE_TEMP_NAME + "0");
	    	// The index uses FileUtil.ungzip, which publishes nothing; only the data file's unzip
	    	// below reports progress.
	    	FileUtil.ungzip(indexFile, tmpUnzipedFile);
	    	indexFile.delete();
	    	tmpUnzipedFile.renameTo(indexFile);
        }catch(IOException e) {
        	// On failure the partial temporary output is removed and the original compressed file
        	// is left untouched.
        	tmpUnzipedFile.delete();
        	e.printStackTrace();
        }
        
        try {
			tmpUnzipedFile = new File(FolderSettings.OFFLINE_PACKAGE_TEMP_NAME + "0");
			ungzip(packageContenFile, tmpUnzipedFile);
			packageContenFile.delete();
			tmpUnzipedFile.renameTo(packageContenFile);
		} catch (IOException e) {
			tmpUnzipedFile.delete();
        	e.printStackTrace();
		}
        
        boolean isInstallSuccess = false;
        // If FileUtil.isGZIP still reports either file as compressed, an unzip failed and
        // isInstallSuccess stays false.
        if ((FileUtil.isGZIP(indexFile) || FileUtil.isGZIP(packageContenFile))) {
        } else {
            // nanoTime differences are divided by 1,000,000 to log milliseconds.
            final long unzipInstallTimes = (System.nanoTime() - startTime) / 1000000;
            Log.d("unzipInstallTimes", unzipInstallTimes + "ms");
            // Only the index file is copied, overwriting the package database file; the data file
            // stays at its download path.
            isInstallSuccess = copyFile(indexFile.getPath(), targetFile);

            final long totalInstallTimes = (System.nanoTime() - startTime) / 1000000;
            Log.d("totalInstallTimes", totalInstallTimes + "ms");
        }
        
        return isInstallSuccess;
    }
    
    /**
     * 复制单个文件
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     * @return boolean
     */
    private Boolean copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            // A missing source file skips the copy and returns false without an exception.
            if (oldfile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    while ( (byteread = inStream.read(buffer)) != -1) {
                       fs.write(buffer, 0, byteread);
                    }
                }
                // True only after every byte has been written and both streams are closed by
                // try-with-resources.
                return true;
            }
        }
        catch (Exception e) {
            // Any exception, including a failure to open the target, is printed and turns into a
            // false result.
            System.out.println("复制单个文件操作出错");
            e.printStackTrace(); 
        }
        return false;
    }

    private String getPackageIndexUrl(int packageId) {
        String url="";
        if(packageId==1){
        	// Reads the index URL stored per package id; an empty string is returned when none is
        	// stored.
        	url = PreferenceHelper.getInstance(mContext).getString("offline_package_index_url_" + packageId, "");
        }else {
        	url = PreferenceHelper.getInstance(mContext).getString("offline_package_index_url_" + packageId, "");
        }
        return url;
    }

    private String getPackageDataUrl(int packageId) {
    	String url = "";
    	if(packageId==1){
    		// Reads the data-file URL stored per package id, defaulting to an empty string.
    		url = PreferenceHelper.getInstance(mContext).getString("offline_package_url_" + packageId, "");	
        }else {
        	url = PreferenceHelper.getInstance(mContext).getString("offline_package_url_" + packageId, "");
        }
        return url;
    }

    /**
     * Redirects later progress and state updates to a different list item, since onProgressUpdate
     * and onPostExecute write to this field.
     */
    public void setPackageItem(PackageItem packageItem) {
        mPackageItem = packageItem;
    }
}
