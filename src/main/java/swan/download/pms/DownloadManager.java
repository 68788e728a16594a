package swan.download.pms;

/**
 * PMS 包下载的入口：任务交给下载线程池执行
 */
public final class DownloadManager {
    private static volatile DownloadManager instance;

    private final DownloadThreadPool pool = new DownloadThreadPool();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 同一个包已在等待或执行时不再重复提交
     */
    public void execute(DownloadTask<?> task) {
        if (task == null || pool.isWaiting(task) || pool.isRunning(task)) {
            return;
        }
        pool.execute(task);
    }

    public boolean cancel(DownloadTask<?> task) {
        return pool.cancelTask(task);
    }

    public boolean isRunningTask(String bundleId) {
        return pool.hasRunningTask(bundleId);
    }

    public boolean isWaitingTask(String bundleId) {
        return pool.hasWaitingTask(bundleId);
    }

    /**
     * 下载管理器的回调类型，PmsStatsHelper 预加载它
     */
    public interface DownloadManagerCallback {
    }
}
