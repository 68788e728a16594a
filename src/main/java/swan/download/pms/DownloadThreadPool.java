/*
 * Runs download tasks on a small fixed-size pool whose waiting queue is ordered by priority, and
 * lets callers query or cancel tasks by state. The executor subclass moves a task into runningList
 * while it runs, so a task is found in waitingQueue before it starts, in runningList while
 * executing, and in neither afterwards. The public methods hold this pool's monitor, but the
 * executor hooks change runningList from worker threads without it.
 */
package swan.download.pms;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pkg.status.count.UbcLogger;

public class DownloadThreadPool {
    public static final int KEEP_ALIVE_SECONDS = 60;
    public static final boolean DEBUG = false;
    public static final String TAG = "PmsDownloadThreadPool";
    public static UbcLogger LOGGER = UbcLogger.getInstance();
    public static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * One fewer thread than the CPU count, capped at 3 and at least 1. For example, 8 CPUs gives
     * min(4,8)-1 = 3, and 1 CPU gives max(1,0) = 1.
     */
    public static int CORE_POOL_SIZE = Math.max(1, Math.min(4, CPU_COUNT) - 1);
    /**
     * Copy-on-write lets worker threads add and remove entries while other threads iterate it,
     * without a ConcurrentModificationException.
     */
    public List<DownloadTask<?>> runningList = new CopyOnWriteArrayList();
    /**
     * Field initializers run in textual order, and createExecutor reads waitingQueue, so this
     * field must stay above executor.
     */
    public BlockingQueue<Runnable> waitingQueue = createWaitingQueue();
    public ThreadPoolExecutor executor = createExecutor();

    @NonNull
    public ThreadPoolExecutor createExecutor() {
        // Core and maximum sizes are equal, and the queue is unbounded, so extra tasks wait in the
        // queue rather than starting more threads or being rejected while the executor is live.
        DownloadThreadPool$DownloadExecutor downloadExecutor = new DownloadThreadPool$DownloadExecutor(this, CORE_POOL_SIZE, CORE_POOL_SIZE, 60L, TimeUnit.SECONDS, this.waitingQueue, new DownloadThreadPool$NamedThreadFactory(this), new DownloadThreadPool$DiscardTaskPolicy(this));
        // Lets even core threads exit after 60 idle seconds, so an idle pool holds no threads.
        downloadExecutor.allowCoreThreadTimeOut(true);
        return downloadExecutor;
    }

    @NonNull
    public BlockingQueue<Runnable> createWaitingQueue() {
        // With no comparator, tasks are ordered by their natural ordering, so queued DownloadTasks
        // must be Comparable.
        return new PriorityBlockingQueue();
    }

    public <T> void execute(@NonNull DownloadTask<T> runnable) {
        synchronized (this) {
            this.executor.execute(runnable);
        }
    }

    public final boolean cancelTask(@NonNull DownloadTask<?> task) {
        synchronized (this) {
            boolean cancelExecutingTask = false;
            // Running matches are only flagged cancelled, so stopping them is up to the task
            // itself. Every match in the list is flagged, not just the first.
            for (DownloadTask<?> downloadTask : this.runningList) {
                if (downloadTask.isSameTask(task)) {
                    downloadTask.setCancelled(true);
                    cancelExecutingTask = true;
                }
            }
            // The queue removal matches by equals rather than isSameTask. The result is true if a
            // queued task was removed or a running one was flagged.
            return this.waitingQueue.remove(task) || cancelExecutingTask;
        }
    }

    public final void purgeQueue() {
        synchronized (this) {
            this.executor.purge();
        }
    }

    public final int waitingCount() {
        int size;
        synchronized (this) {
            size = this.waitingQueue.size();
        }
        return size;
    }

    public final boolean isWaiting(DownloadTask<?> task) {
        boolean contains;
        synchronized (this) {
            contains = this.waitingQueue.contains(task);
        }
        return contains;
    }

    public final boolean isRunning(@NonNull DownloadTask<?> task) {
        boolean contains;
        synchronized (this) {
            contains = this.runningList.contains(task);
        }
        return contains;
    }

    public final boolean hasRunningTask(String slaveId) {
        synchronized (this) {
            if (!this.runningList.isEmpty()) {
                for (DownloadTask<?> runningTask : this.runningList) {
                    if (runningTask.matches(slaveId)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public final boolean hasWaitingTask(String slaveId) {
        synchronized (this) {
            if (!this.waitingQueue.isEmpty()) {
                for (Runnable runnable : this.waitingQueue) {
                    if ((runnable instanceof DownloadTask) && ((DownloadTask) runnable).matches(slaveId)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override // java.lang.Object
    @NonNull
    public String toString() {
        return "PmsDownloadThreadPool{mRunningList=" + this.runningList + ", mWaitingQueue=" + this.waitingQueue + '}';
    }
}
