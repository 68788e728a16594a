/*
 * Collects PageViewController tasks from any thread and runs them in batches on the main thread.
 * enqueue adds a task under this object's lock and posts a FlushRunnable only when the list goes
 * from empty to one entry, so a burst of enqueues causes one post. On the main thread, flush moves
 * the pending tasks into a reused array and runs them, repeating until nothing is left.
 */
package app.embed.page.manager;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.UiThread;

import java.util.ArrayList;

/**
 * Description: 收集任务并在主线程批量执行
 */
public class UiTaskQueue {
    public Handler handler;
    public Runnable flushTask;

    /**
     * Created on the first enqueue and guarded by this object's lock.
     */
    public ArrayList<PageViewController> pendingTasks;
    /**
     * Reused across batches and only replaced when a batch is larger; batches of 3 and then 2
     * share one array of length 3.
     */
    public PageViewController[] runningTasks;
    /**
     * True while a batch runs, so a flush called from inside a task returns false instead of
     * starting a second batch.
     */
    public boolean running;

    public UiTaskQueue() {
        handler = new Handler(Looper.getMainLooper());
        flushTask = new FlushRunnable(this);
    }

    public void enqueue(PageViewController task) {
        synchronized (this) {
            if (task == null) {
                return;
            }
            if (pendingTasks == null) {
                pendingTasks = new ArrayList<PageViewController>();
            }
            pendingTasks.add(task);
            if (pendingTasks.size() == 1) {
                handler.removeCallbacks(flushTask);
                handler.post(flushTask);
            }
        }
    }

    @UiThread
    public boolean flush() {
        if (running) {
            return false;
        }
        boolean run = false;
        // Loops because running tasks may enqueue more work; that work is drained in this same
        // call, and removeCallbacks cancels the flush it posted.
        while (true) {
            int size;
            synchronized (this) {
                if (pendingTasks == null || pendingTasks.size() == 0) {
                    break;
                }
                size = pendingTasks.size();
                if (runningTasks == null || runningTasks.length < size) {
                    runningTasks = new PageViewController[size];
                }
                pendingTasks.toArray(runningTasks);
                pendingTasks.clear();
                handler.removeCallbacks(flushTask);
            }
            run = true;
            running = true;
            for (int i = 0; i < size; i++) {
                runningTasks[i].run();
                // Clears the slot so the reused array does not keep finished tasks reachable.
                runningTasks[i] = null;
            }
            running = false;
        }
        return run;
    }
}
