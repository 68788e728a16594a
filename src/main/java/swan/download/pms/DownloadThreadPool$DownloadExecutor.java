/*
 * Thread pool that tracks which download tasks are executing. Each DownloadTask is added to the
 * owning pool's running list just before it runs. After it returns or throws, it is finished and
 * removed from that list. Other runnables pass through untracked.
 */
package swan.download.pms;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadThreadPool$DownloadExecutor extends ThreadPoolExecutor {
    public final DownloadThreadPool pool;

    public DownloadThreadPool$DownloadExecutor(DownloadThreadPool pool, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        this.pool = pool;
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public void beforeExecute(Thread t, Runnable r) {
        if (r instanceof DownloadTask) {
            this.pool.runningList.add((DownloadTask) r);
        }
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public void afterExecute(Runnable r, Throwable t) {
        if (r instanceof DownloadTask) {
            DownloadTask<?> task = (DownloadTask) r;
            // afterExecute also runs when run() threw, so finish is called on both success and
            // failure. The throwable t is not inspected here. Finishing before removal means a
            // task still shows as running while it finishes.
            task.finish();
            this.pool.runningList.remove(task);
        }
    }
}
