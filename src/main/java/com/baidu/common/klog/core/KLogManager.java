/*
 * Routes log items to a worker registered for each item class and drives their saving and
 * uploading through a handler on the main looper. build() must run first: it creates the handler,
 * syncs every registered worker in the background, then starts a timer that repeats every three
 * minutes. addLogInfo() queues delayed REFRESH_FILE messages. Handling one writes the worker's log
 * and may queue a CHECK_FILE message, which renames and uploads the file. The timer forces this
 * write-and-upload path for every worker on each tick.
 */
package com.baidu.common.klog.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import bolts.Task;
import com.baidu.storage.StorageSetting;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;

public class KLogManager {
    /**
     * Shared instance, created on the first getInstance() call.
     */
    public static KLogManager mInstance;
    public boolean mIsBuild;
    public String mAppId;
    public Handler mInternalHandler;
    public boolean mIsMainProcess = true;
    /**
     * Keyed by exact item class, so a second register() for the same class replaces the earlier
     * worker.
     */
    public HashMap<Class<? extends KBaseItem>, KBaseWorker> mLogWorkerMap;
    public static final byte REFRESH_FILE = 1;
    public static final byte UPLOAD_TIMER = 2;
    public static final byte CHECK_FILE = 3;
    /**
     * 60 * 3 * 1000 = 180000 ms, three minutes between timer ticks.
     */
    public static final long UPLOAD_TIMER_TIME = 60 * 3 * 1000;

    public KLogManager() {
        mLogWorkerMap = new HashMap<Class<? extends KBaseItem>, KBaseWorker>();
        mIsBuild = false;
    }

    public static KLogManager getInstance() {
        if (mInstance == null) {
            synchronized (KLogManager.class) {
                if (null == mInstance) {
                    mInstance = new KLogManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Lookup uses the item's runtime class, so items of an unregistered class, including
     * subclasses of a registered one, are dropped. A save scheduled here uses mInternalHandler, so
     * build() must have run.
     */
    public void addLogInfo(KBaseItem info) {
        if (mLogWorkerMap.containsKey(info.getClass())) {
            KBaseWorker worker = mLogWorkerMap.get(info.getClass());
            if (worker != null) {
                worker.addLog(info);
                if (worker.canRefreshFile()) {
                    checkToRefreshFileInfo(worker, false, false);
                }
            }
        }
    }

    /**
     * Each tick forces a write and upload for every worker, then removes any pending timer before
     * re-arming, which keeps a single timer message queued.
     */
    final void startOrNextUploadTimer() {
        if (mLogWorkerMap != null) {
            for (Class cls : mLogWorkerMap.keySet()) {
                KBaseWorker worker = mLogWorkerMap.get(cls);
                worker.intervalExecutor();
                checkToRefreshFileInfo(worker, true, true);
            }
        }

        mInternalHandler.removeMessages(UPLOAD_TIMER);
        mInternalHandler.sendMessageDelayed(mInternalHandler.obtainMessage(UPLOAD_TIMER), UPLOAD_TIMER_TIME);
    }

    /**
     * Non-forced requests are skipped while a REFRESH_FILE for this worker is still pending. Three
     * addLogInfo() calls inside one save delay therefore queue one message. The booleans travel as
     * arg1/arg2, 1 or 0.
     */
    private void checkToRefreshFileInfo(KBaseWorker worker, boolean isReal, boolean isNeedUpload) {
        if (worker != null) {
            if (isReal || isNeedUpload || !mInternalHandler.hasMessages(REFRESH_FILE, worker)) {
                mInternalHandler.sendMessageDelayed(mInternalHandler.obtainMessage(REFRESH_FILE, isReal ? 1 : 0, isNeedUpload ? 1 : 0, worker), worker.getSaveDelay());
            }
        }
    }

    /**
     * The upload check runs in the save callback whether or not the write succeeded.
     */
    final void processRefreshCmd(final KBaseWorker worker, boolean isReal, final boolean isNeedUpload) {
        worker.checkToWriteLog(isReal, new KLogFile.FileSavedCallBack() {
            @Override
            public void completed(boolean isSuccess) {
                checkNeedUpload(worker, isNeedUpload);
            }
        });
    }

    final void checkNeedUpload(KBaseWorker worker, boolean isNeedUpload) {
        if (isNeedUpload || worker.canUploadFile()) {
            checkToFileLogInfo(worker, isNeedUpload);
        }
    }

    /**
     * Same de-duplication as refresh: a forced upload is always queued, a normal one only if no
     * CHECK_FILE for this worker is pending.
     */
    private void checkToFileLogInfo(KBaseWorker worker, boolean isNeedUpload) {
        if (worker != null && (isNeedUpload || !mInternalHandler.hasMessages(CHECK_FILE, worker))) {
            mInternalHandler.sendMessageDelayed(mInternalHandler.obtainMessage(CHECK_FILE, isNeedUpload ? 1 : 0, 0, worker), worker.getUploadDelay());
        }
    }

    /**
     * Values are stored on KLogHelper for use by its other code.
     */
    public void notifyAccountChanged(String uid, String uname) {
        KLogHelper.getInstance().mUId = uid;
        KLogHelper.getInstance().mUName = uname;
    }

    public void notifyNetworkChanged() {
        KLogHelper.getInstance().mNeedRefreshNetworkType = true;
    }

    /**
     * canUploadFile() is asked again here because the worker's state may have changed during the
     * upload delay.
     */
    final void processCheckFileCmd(KBaseWorker worker, boolean isNeedUpload) {
        boolean isNeedFileUpload = worker.canUploadFile();
        if (isNeedUpload || isNeedFileUpload) {
            worker.renameAndUploadFileAsync();
        }
    }

    /**
     * Workers added after build() miss the background sync but are still visited by later timer
     * ticks.
     */
    public KLogManager register(KBaseWorker<? extends KBaseItem> worker) {
        mLogWorkerMap.put(worker.getItemClass(), worker);
        return this;
    }

    /**
     * Bypasses the handler and its delays: each worker writes, then uploads without checking
     * canUploadFile().
     */
    public void forceRefreshAndUploadFile() {
        for (Iterator iterator = mLogWorkerMap.keySet().iterator(); iterator.hasNext(); ) {
            final Class cls = (Class) iterator.next();
            final KBaseWorker worker = mLogWorkerMap.get(cls);
            worker.checkToWriteLog(true, new KLogFile.FileSavedCallBack() {
                @Override
                public void completed(boolean isSuccess) {
                    worker.renameAndUploadFileAsync();
                }
            });
        }
    }

    /**
     * Only the first call has effect.
     */
    public void build(Application context, String appId, boolean isMainProcess) {
        if (!mIsBuild) {
            mAppId = appId;
            mIsMainProcess = isMainProcess;
            StorageSetting.initializeComponent(context);
            KLogHelper.getInstance().initializeComponent(context, appId);
            if (mInternalHandler == null) {
                // A main-looper handler means every refresh, timer and check step runs on the main
                // thread.
                mInternalHandler = new Handler(Looper.getMainLooper()) {

                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case REFRESH_FILE:
                                processRefreshCmd((KBaseWorker) msg.obj, msg.arg1 > 0, msg.arg2 > 0);
                                break;
                            case UPLOAD_TIMER:
                                startOrNextUploadTimer();
                                break;
                            case CHECK_FILE:
                                processCheckFileCmd((KBaseWorker) msg.obj, msg.arg1 > 0);
                                break;
                            default:
                                break;
                        }
                    }
                };
            }

            Task.callInBackground(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (Iterator iterator = mLogWorkerMap.keySet().iterator(); iterator.hasNext(); ) {
                        Class cls = (Class) iterator.next();
                        KBaseWorker worker = mLogWorkerMap.get(cls);
                        worker.sync();
                    }
                    return null;
                }
            }).continueWith(new bolts.Continuation<Object, Object>() {
                @Override
                public Object then(Task<Object> task) throws Exception {
                    startOrNextUploadTimer();
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
            // Set before the background sync finishes, so later calls return at once even while
            // syncing is still underway.
            mIsBuild = true;
        }
    }
}
