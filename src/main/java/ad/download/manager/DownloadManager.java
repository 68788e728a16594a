/*
 * Coordinates ad downloads and watches for the install of each downloaded package. One shared
 * instance keeps an in-memory download list, a map of running tasks keyed by URI, a fixed thread
 * pool and a storage backend, and it reports status changes through a store observer. Starting a
 * download either creates a DownloadThread or, once the running-task count reaches the configured
 * limit, marks the download WAIT. Pausing, removing or deleting a download frees a slot and starts
 * the first waiting entry. Package watching registers a PACKAGE_ADDED receiver and a timer for
 * each download URI, then reports true on install or false after the timeout.
 */
package ad.download.manager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.baidu.swan.game.ad.downloader.model.DownloadInfo;
import com.baidu.swan.game.ad.downloader.model.DownloadState;

import app.route.AppContextHolder;

import ad.download.config.DownloadConfig;
import app.game.ad.download.database.DownloadDatabase;
import app.game.ad.download.service.DownloadObserver;
import app.game.ad.download.service.DownloadService;
import app.game.ad.download.service.DownloadStorage;
import app.game.ad.download.service.DownloadTask;
import app.game.ad.install.AppInstallChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载管理器实现类
 * 
 * 功能说明：
 * - 下载任务的管理（添加、启动、暂停、恢复、删除）
 * - 下载队列管理和并发控制
 * - 包名安装监听
 * 
 * 技术特性：
 * - 单例模式：全局唯一的下载管理器实例
 * - 线程池管理：控制并发下载数量
 * - 存储集成：通过存储接口持久化下载信息
 * - 广播监听：监听系统安装事件
 * - 节流控制：防止频繁操作
 * 
 */
public final class DownloadManager implements DownloadService, DownloadThread.DownloadThreadListener {
    /**
     * Shared instance set by getInstance and cleared by destroy, so a later getInstance call
     * builds a fresh manager.
     */
    @SuppressLint("StaticFieldLeak")
    public static DownloadManager instance;

    public static final String ACTION_PACKAGE_ADDED = "android.intent.action.PACKAGE_ADDED";
    public static final String SCHEME_PACKAGE = "package";
    /**
     * Sixty seconds; both the per-package install watch and the cleanup scheduled by destroy wait
     * this long.
     */
    public static final long RECEIVER_TIMEOUT_MS = 60_000L;
    /**
     * Minimum gap in milliseconds between throttled operations; acquireThrottle rejects any call
     * whose gap is at or below this value.
     */
    public static final int MIN_CHECK_INTERVAL_MS = 500;

    /**
     * Wall-clock time of the last accepted throttled operation; it starts at 0, so the first call
     * passes.
     */
    public long lastCheckTime;
    /**
     * Receivers and timers are both keyed by download URI, so each URI has at most one active
     * install watch, and watchPackage replaces any earlier one.
     */
    public ConcurrentHashMap<Uri, BroadcastReceiver> receivers = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Uri, Timer> timers = new ConcurrentHashMap<>();
    public Context context;
    public ExecutorService executor;
    public DownloadConfig config;
    /**
     * Every access to this list in this class happens inside synchronized(this), except
     * getDownloads, which hands out the field reference.
     */
    public List<DownloadInfo> downloads;
    /**
     * Running tasks keyed by download URI; startDownload compares the size of this map against the
     * concurrency limit.
     */
    public ConcurrentHashMap<String, DownloadTask> tasks;
    public DownloadStorage storage;
    public DownloadObserver observer;
    
    /**
     * Only the first call's context and config are used; later calls return the existing instance
     * and ignore their arguments.
     */
    public static DownloadService getInstance(Context context, DownloadConfig config) {
        synchronized (DownloadManager.class) {
            if (instance == null) {
                instance = new DownloadManager(context, config);
            }
            return instance;
        }
    }

    /**
     * A null config falls back to defaults, and a config without a store gets a DownloadDatabase;
     * the storage is opened here, before the observer is built on it.
     */
    public DownloadManager(Context context, DownloadConfig config) {
        this.context = context;

        if (config == null) {
            this.config = new DownloadConfig();
        } else {
            this.config = config;
        }

        if (this.config.getStore() == null) {
            this.storage = new DownloadDatabase(context, this.config);
        } else {
            this.storage = this.config.getStore();
        }

        downloads = new ArrayList<>();
        tasks = new ConcurrentHashMap<>();

        storage.open();

        // The pool size equals the value startDownload uses as its limit on running tasks.
        executor = Executors.newFixedThreadPool(this.config.getRetryCount());
        observer = new DownloadStoreObserver(this.storage);
    }

    /**
     * Schedules a single pass that unregisters every remaining install watch after the timeout;
     * that task then cancels its own timer.
     */
    private void scheduleTimeout() {
        Timer cleanupTimer = new Timer();
        cleanupTimer.schedule(new ReceiverCleanupTask(this, cleanupTimer), RECEIVER_TIMEOUT_MS);
    }

    @Override
    public void pause(final DownloadInfo info) {
        synchronized (this) {
            // Calls within 500 ms of the last accepted operation are dropped silently, so a quick
            // second pause has no effect.
            if (acquireThrottle()) {
                pauseTask(info);
            }
        }
    }

    /**
     * Only changes the status and drops the task from the map; the freed slot then goes to the
     * first waiting download.
     */
    private void pauseTask(DownloadInfo info) {
        info.setStatus(DownloadState.DOWNLOAD_PAUSED.value());
        tasks.remove(info.getUri());
        observer.notifyChanged(info);
        startNextWaiting();
    }

    /**
     * 添加下载任务
     * 
     * 将下载信息加入下载列表并启动下载；
     * 并发任务已满时置为等待状态。
     * 
     * @param downloadInfo 要添加的下载信息
     */
    @Override
    public void addDownload(final DownloadInfo downloadInfo) {
        // The info is appended even when it ends up waiting, so startNextWaiting can find it later
        // in insertion order.
        synchronized (this) {
            downloads.add(downloadInfo);
            startDownload(downloadInfo);
        }
    }

    /**
     * Starts at most one WAIT entry, the earliest in list order, because each freed slot admits
     * one task.
     */
    private void startNextWaiting() {
        for (final DownloadInfo info : downloads) {
            if (info.getStatus() == DownloadState.WAIT.value()) {
                startDownload(info);
                break;
            }
        }
    }

    private void startDownload(DownloadInfo info) {
        // With the default limit of 3 and three tasks running, a fourth download becomes WAIT and
        // is notified; with two running, it is put in the map, marked PREPARE_DOWNLOAD and
        // started.
        if (tasks.size() >= config.getRetryCount()) {
            info.setStatus(DownloadState.WAIT.value());
            observer.notifyChanged(info);
        } else {
            DownloadThread downloadTask = new DownloadThread(executor, observer, info, this);
            // The task is registered before the status change and start, so the map already counts
            // the slot when listeners hear PREPARE_DOWNLOAD.
            tasks.put(info.getUri(), downloadTask);
            info.setStatus(DownloadState.PREPARE_DOWNLOAD.value());
            observer.notifyChanged(info);
            downloadTask.start();
        }
    }

    /**
     * 根据下载URI查找下载信息，列表中没有时从存储中查找。
     *
     * @param uri 下载的文件URI
     * @return 找到的下载信息，未找到返回null
     */
    @Override
    public DownloadInfo findDownload(String uri) {
        // Matches on URI equality in list order and falls back to storage only when no in-memory
        // entry matches; the storage result is returned as is.
        synchronized (this) {
            DownloadInfo mfound = null;
            for (DownloadInfo downloadInfo : this.downloads) {
                if (downloadInfo.getUri().equals(uri)) {
                    mfound = downloadInfo;
                    break;
                }
            }

            if (mfound == null) {
                mfound = storage.find(uri);
            }
            return mfound;
        }
    }

    @Override
    public void resume(final DownloadInfo downloadInfo) {
        // Goes through startDownload, so a resumed download may become WAIT rather than run when
        // all slots are taken; it is not added to the list again.
        synchronized (this) {
            if (acquireThrottle()) {
                startDownload(downloadInfo);
            }
        }
    }

    /**
     * 节流：距上次操作不足 500ms 时返回 false。
     */
    public boolean acquireThrottle() {
        // Suppose the last call was accepted at 1000 ms: a call at 1500 returns false because a
        // gap of 500 is not above the limit, while a call at 1501 returns true and records the new
        // time.
        synchronized (this) {
            final long now = System.currentTimeMillis();
            if (now - lastCheckTime <= MIN_CHECK_INTERVAL_MS) {
                return false;
            }
            lastCheckTime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * 根据下载URI清理
     */
    private void unwatchPackage(Context context, Uri uri) {
        // Each entry is removed from its map before cleanup, so a second call for the same URI
        // finds nothing and does nothing.
        BroadcastReceiver receiver = receivers.remove(uri);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }

        Timer timer = timers.remove(uri);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 监听指定包名的安装广播，超时未安装则回调 false。
     */
    @Override
    @AnyThread
    public void watchPackage(@NonNull String fullPackageName, @NonNull Uri downloadUri, @NonNull ResultCallback<Boolean> callback) {
        synchronized (this) {
            final Context context = AppContextHolder.getAppContext();

            // A package that is already installed reports true at once and registers nothing.
            if (AppInstallChecker.isInstalled(context, fullPackageName)) {
                callback.onResult(true);
                return;
            }

            IntentFilter filter = new IntentFilter();
            filter.addDataScheme(SCHEME_PACKAGE);
            filter.addAction(ACTION_PACKAGE_ADDED);

            // Clears any earlier receiver and timer for this URI before registering new ones, so
            // only the latest callback can fire.
            unwatchPackage(context, downloadUri);
            BroadcastReceiver receiver = new PackageAddedReceiver(this, fullPackageName, callback, downloadUri);
            context.registerReceiver(receiver, filter);

            Timer timer = new Timer();
            // If no matching broadcast arrives within 60 seconds, the timeout task reports false
            // on the timer's thread and clears this watch.
            timer.schedule(new PackageWatchTimeout(this, callback, context, downloadUri), RECEIVER_TIMEOUT_MS);

            receivers.put(downloadUri, receiver);
            timers.put(downloadUri, timer);
        }
    }

    /**
     * 结果回调，用于接收包安装结果。
     */
    public abstract static class ResultCallback<T> {
        /**
         * The default does nothing; a subclass overrides it to receive the value, which may arrive
         * from a broadcast receiver or from a Timer thread.
         */
        public void onResult(final T result) {}
    }

    /**
     * 监听安装广播的接收器，安装完成后回调并自清理。
     */
    private static class PackageAddedReceiver extends BroadcastReceiver {
        private final DownloadManager downloadManager;
        private final ResultCallback callback;
        private final String packageName;
        private final Uri uri;

        PackageAddedReceiver(DownloadManager downloadManager, String packageName, ResultCallback callback, Uri uri) {
            this.downloadManager = downloadManager;
            this.packageName = packageName;
            this.callback = callback;
            this.uri = uri;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String packageAdded = intent.getDataString();
            // Matches when the data string ends with the watched name; for package broadcasts the
            // data string is package: followed by the package name.
            if (packageAdded != null && packageAdded.endsWith(packageName)) {
                callback.onResult(true);
                downloadManager.unwatchPackage(context, uri);
            }
        }
    }

    /**
     * 超时清理定时任务，调用失败回调并移除监听。
     */
    private static class PackageWatchTimeout extends TimerTask {
        private final DownloadManager downloadManager;
        private final ResultCallback callback;
        private final Context context;
        private final Uri uri;

        PackageWatchTimeout(DownloadManager downloadManager, ResultCallback callback, Context context, Uri uri) {
            this.downloadManager = downloadManager;
            this.callback = callback;
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void run() {
            // Reports false and then clears the watch; if the receiver fired first, unwatchPackage
            // has already cancelled this timer, so this task does not run.
            callback.onResult(false);
            downloadManager.unwatchPackage(context, uri);
        }
    }

    /**
     * 延时清理所有剩余的包安装监听。
     */
    private static class ReceiverCleanupTask extends TimerTask {
        private final DownloadManager downloadManager;
        private final Timer timer;

        ReceiverCleanupTask(DownloadManager downloadManager, Timer timer) {
            this.downloadManager = downloadManager;
            this.timer = timer;
        }

        @Override
        public void run() {
            // Removing entries through unwatchPackage while iterating is allowed here, because
            // ConcurrentHashMap iterators tolerate concurrent removal.
            for (Map.Entry<Uri, BroadcastReceiver> entry : downloadManager.getReceivers().entrySet()) {
                downloadManager.unwatchPackage(downloadManager.getContext(), entry.getKey());
            }
            // unwatchPackage cancels the per-URI timers, and this timer is cancelled here so its
            // thread can end.
            timer.cancel();
        }
    }

    private ConcurrentHashMap<Uri, BroadcastReceiver> getReceivers() {
        return this.receivers;
    }

    private Context getContext() {
        return this.context;
    }

    @Override
    public void resumeAll() {
        synchronized (this) {
            if (acquireThrottle()) {
                // Paused and waiting entries both go through startDownload in list order, so once
                // the limit is reached the remaining ones are marked WAIT.
                for (final DownloadInfo info : downloads) {
                    if (info.getStatus() == DownloadState.DOWNLOAD_PAUSED.value()
                            || info.getStatus() == DownloadState.WAIT.value()) {
                        startDownload(info);
                    }
                }
            }
        }
    }

    /**
     * 将下载信息移出下载队列，并启动下一个等待中的任务。
     *
     * @param downloadInfo 下载信息
     */
    @Override
    public void removeDownload(final DownloadInfo downloadInfo) {
        synchronized (this) {
            // Unlike deleteDownload, this keeps the stored record and the file and sends no change
            // notification.
            AppInstallChecker.markFile(downloadInfo.getPath(), false);
            tasks.remove(downloadInfo.getUri());
            downloads.remove(downloadInfo);
            startNextWaiting();
        }
    }

    /**
     * 删除下载信息同时删除本地缓存文件。
     *
     * @param downloadInfo 下载信息
     */
    @Override
    public void deleteDownload(final DownloadInfo downloadInfo) {
        synchronized (this) {
            if (downloadInfo != null) {
                // The status is set to DELETED before the notification so listeners see the final
                // state; the file is removed after the stored record.
                downloadInfo.setStatus(DownloadState.DELETED.value());
                tasks.remove(downloadInfo.getUri());
                downloads.remove(downloadInfo);
                storage.delete(downloadInfo);
                observer.notifyChanged(downloadInfo);
                File file = new File(downloadInfo.getPath());
                file.delete();
                startNextWaiting();
            }
        }
    }

    @Override
    public void pauseAll() {
        synchronized (this) {
            if (acquireThrottle()) {
                for (final DownloadInfo info : downloads) {
                    // Running and waiting entries both become paused; unlike pause, no waiting
                    // download is started afterward.
                    if (tasks.containsKey(info.getUri()) || info.getStatus() == DownloadState.WAIT.value()) {
                        info.setStatus(DownloadState.DOWNLOAD_PAUSED.value());
                        tasks.remove(info.getUri());
                        observer.notifyChanged(info);
                    }
                }
            }
        }
    }

    @Override
    public List<DownloadInfo> getDownloads() {
        // Returns the live list rather than a copy, so callers see later additions and removals.
        return downloads;
    }

    @Override
    public void release() {
    }

    @Override
    public void destroy() {
        synchronized (this) {
            // Schedules the delayed receiver cleanup before shutting down, because install watches
            // can outlive the manager.
            scheduleTimeout();
            if (storage != null) {
                storage.close();
            }

            if (executor != null) {
                // shutdownNow interrupts running work, and nulling the field makes a repeated
                // destroy skip this step.
                executor.shutdownNow();
                executor = null;
            }

            // Clearing the singleton lets getInstance build a new manager that opens its storage
            // again.
            instance = null;
        }
    }

    /**
     * 返回存储中的所有下载数据。
     *
     * @return List 下载数据
     */
    @Override
    public List<DownloadInfo> getAllDownloads() {
        // Reads from storage rather than from the in-memory list that getDownloads returns.
        return storage.findAll();
    }

    @Override
    public DownloadStorage getStorage() {
        return storage;
    }
}
