package app.async;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.baidu.browser.core.async.BdRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务派发器.
 *
 */
public class TaskDispatcher {
    /**
     * Message codes for TaskHandler. pendingTasks is only added to or removed from inside
     * handleMessage, so the list is only changed on the worker looper's thread and needs no lock.
     */
    private static final int MSG_FLUSH = 0;
    private static final int MSG_ADD_PENDING = 1;
    private static final int MSG_POST = 2;

    public static TaskDispatcher instance;

    private Handler mainHandler;
    private Handler workerHandler;
    private ExecutorService threadPool;
    private ExecutorService serialPool;
    private List<TaskGroup> pendingTasks;

    public TaskDispatcher() {
        pendingTasks = new ArrayList<TaskGroup>();
        // At most five runnables or task groups run at once. Extra submissions queue inside the
        // pool.
        threadPool = Executors.newFixedThreadPool(5);
        serialPool = Executors.newSingleThreadExecutor();
        HandlerThread handlerThread = LooperThreadRegistry.getThread("threadpool");
        workerHandler = new TaskHandler(handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public class TaskHandler extends Handler {

        public TaskHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FLUSH:
                    if (pendingTasks != null) {
                        // Removing through the iterator drops ready groups during the scan. Groups
                        // that are still blocked stay in the list, and nothing scans again until
                        // the next flush().
                        for (Iterator<TaskGroup> it = pendingTasks.iterator(); it.hasNext();) {
                            TaskGroup task = it.next();
                            if (areDependenciesDone(task)) {
                                threadPool.submit(task);
                                it.remove();
                            }
                        }
                    }
                    break;

                case MSG_ADD_PENDING:
                    if (msg.obj instanceof TaskGroup) {
                        pendingTasks.add((TaskGroup) msg.obj);
                    }
                    break;

                case MSG_POST:
                    if (msg.obj instanceof BdRunnable) {
                        // Hands the delayed runnable to execute, so it runs in threadPool and not
                        // on the worker looper thread.
                        execute((BdRunnable) msg.obj);
                    }
                    break;
            }
        }
    }

    /**
     * 获取单例.
     *
     * @return TaskDispatcher
     */
    public static TaskDispatcher getInstance() {
        // Built lazily on first use. After resetInstance, the next call builds a new dispatcher
        // with new pools and an empty pending list. Groups pending in the old one are not moved
        // over.
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the singleton instance.
     */
    public static void resetInstance() {
        if (instance != null) {
            instance.threadPool.shutdown();
            instance.serialPool.shutdown();
            instance = null;
        }
    }

    /**
     * execute to background thread runnable.
     *
     * @param runnable
     * BdRunnable
     */
    public void execute(BdRunnable runnable) {
        if (runnable != null) {
            // A group whose dependencies are already done skips the queue. Otherwise it is handed
            // to the worker thread by message, so only that thread touches pendingTasks.
            if (runnable instanceof TaskGroup) {
                // 1. check dependencies
                if (areDependenciesDone((TaskGroup) runnable)) {
                    threadPool.submit(runnable);
                } else {
                    // has dependencies not done, wait in pending task queue
                    workerHandler.obtainMessage(MSG_ADD_PENDING, runnable).sendToTarget();
                }
            } else {
                // Anything thrown while submitting a plain runnable goes to runnable.onFailure instead of
                // the caller. The TaskGroup path has no such catch.
                try {
                    threadPool.submit(runnable);
                } catch (Exception e) {
                    runnable.onFailure(e);
                } catch (Error e) {
                    runnable.onFailure(e);
                }
            }
        }
    }

    /**
     * check if Runs all dependencies task.
     * @param  task
     * TaskGroup
     * @return boolean
     */
    private boolean areDependenciesDone(TaskGroup task) {
        // A null task, a null list or null entries count as done. The scan stops at the first
        // entry whose isDone() returns false.
        if (task != null) {
            List<BdRunnable> list = task.getTasks();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    BdRunnable runnable = list.get(i);
                    if (runnable != null && !runnable.isDone()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * post a runnable to main thread.
     * @param runnable
     * BdRunnable
     */
    public void postToMain(BdRunnable runnable) {
        mainHandler.post(runnable);
    }


    /**
     * post runnable to main thread after delayed time.
     * @param r BdRunnable
     * @param delayMillis long
     */
    public void postToMainDelayed(BdRunnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }

    /**
     * run in background thread after delayed time.
     *
     * @param r BdRunnable
     * @param delayMillis long
     */
    public void executeDelayed(BdRunnable r, long delayMillis) {
        Message msg = workerHandler.obtainMessage(MSG_POST, r);
        workerHandler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Flush the pending task queue, will submit if pending task is ready.
     */
    public void flush() {
        // Drops any flush already queued, so repeated calls in a row lead to a single scan.
        workerHandler.removeMessages(MSG_FLUSH);
        workerHandler.sendEmptyMessage(MSG_FLUSH);
    }
}
