/*
 * Handles work the download executor refuses. A DownloadTask is failed with code 2209 and then
 * released. Any other rejected runnable is dropped without notice, as the parent DiscardPolicy
 * does.
 */
package swan.download.pms;

import java.util.concurrent.ThreadPoolExecutor;

public class DownloadThreadPool$DiscardTaskPolicy extends ThreadPoolExecutor.DiscardPolicy {
    public final DownloadThreadPool pool;

    public DownloadThreadPool$DiscardTaskPolicy(DownloadThreadPool pool) {
        this.pool = pool;
    }

    @Override // java.util.concurrent.ThreadPoolExecutor.DiscardPolicy, java.util.concurrent.RejectedExecutionHandler
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        if (r instanceof DownloadTask) {
            DownloadTask<?> task = (DownloadTask) r;
            task.fail("下载任务execute时被丢弃", null, 2209, "download task execute error");
            task.release();
        }
    }
}
