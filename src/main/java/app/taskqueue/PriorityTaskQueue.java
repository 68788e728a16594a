/*
 * Orders PmsTask objects for a single worker. enqueue drops a task that matches the running task
 * or an equal queued task, unless the new one has a higher priority than the queued one. It puts
 * priority 300 and 200 tasks at the head and any other task at the tail. As a TaskListener it
 * keeps the running task in current, which awaitPreempt polls while a priority-300 task waits for
 * an interrupted task to end. onTaskEnd clears current and puts tasks that ask for it back at the
 * head.
 */
package app.taskqueue;

import swan.pms.http.task.core.PmsTask;
import swan.pms.http.task.core.TaskListener;

/**
 * 运行机制为FIFO队列
 * 添加优先级配置
 * 高优先级 插队任务插入队列头
 * 低优先级 找不到已经存在的任务，则插入队列末尾
 *
 * @see SyncQueue
 */
public class PriorityTaskQueue extends SyncQueue implements TaskListener {

    public static final String QUEUE_TAG = "PMSPriorityQueue";

    public volatile PmsTask current;

    /**
     * Only tasks whose shouldRequeue() returns true are put back; they are flagged requeued and go
     * to index 0, ahead of all queued work.
     */
    private synchronized void pushFront(PmsTask task) {
        if (!task.shouldRequeue()) {
            return;
        }
        task.setRequeued(true);
        // 插队任务都在队头
        items.add(0, task);
    }

    /**
     * Returns at once unless the incoming task has priority 300 and a task of another priority is
     * running. In that case it interrupts the running task and checks current every 10 ms, 500
     * times, so it waits about 5 seconds at most before going on anyway.
     */
    private void awaitPreempt(PmsTask task) {
        if (task.getPriority() != 300) {
            return;
        }

        PmsTask running = current;
        if (running == null) {
            return;
        }

        if (running.getPriority() == 300) {
            // The task that interrupts in nested form
            return;
        }

        running.interrupt();
        // 等待被打断的任务结束，最多约5秒
        for (int i = 0; i < 500; ++i) {
            if (current == null) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void add(Object task) {
        // Routes the raw base-class add through enqueue so every insertion follows the duplicate
        // and priority rules.
        enqueue((PmsTask) task);
    }

    public void enqueue(final PmsTask task) {
        synchronized (this) {
            if (task == null) {
                return;
            }
            // 运行队列判断
            if (current != null && current.isSameTask(task)) {
                task.getCallback()
                        .onDuplicateTask(task.getTag());
                return;
            }
            // 用object，找出想相等的object之task
            PmsTask entry = (PmsTask) find(task);
            // An equal queued task always triggers the duplicate callback, even when the new task
            // goes on to win by priority.
            if (entry != null) {
                task.getCallback()
                        .onDuplicateTask(task.getTag());
                // The queued task is kept unless the new one has a strictly higher priority.
                // Example: queued priority 100, new priority 200; the callback fires, then case
                // 200 moves the queued entry, not the new object, to the head.
                if (task.getPriority() <= entry.getPriority()) {
                    return;
                }
            }

            switch (task.getPriority()) {
                case 300:
                    // break 线程池，将task插入到对头，并打断现在的running正在处理的任务
                    awaitPreempt(task);
                    if (entry != null) {
                        items.remove(entry);
                        items.add(0, entry);
                    } else {
                        items.add(0, task);
                    }
                    break;
                case 200:
                    // 高优先级，插入队头
                    if (entry != null) {
                        items.remove(entry);
                        items.add(0, entry);
                    } else {
                        items.add(0, task);
                    }
                    break;
                default:
                    // If an equal entry exists and the new priority is higher but neither 200 nor
                    // 300, nothing is inserted and only waiters are notified.
                    if (entry == null) {
                        // 根据item重写的equal方法进行判断
                        // 不存在相等的task，直接放到队尾
                        items.add(task);
                    }
                    break;
            }
            notifyAll();
        }
    }

    @Override
    public PmsTask poll() {
        synchronized (this) {
            return (PmsTask) super.poll();
        }
    }

    @Override
    public PmsTask peek() {
        synchronized (this) {
            return (PmsTask) super.peek();
        }
    }

    @Override
    public <T> void onTaskStart(PmsTask<T> task) {
        current = task;
    }

    @Override
    public <T> void onTaskEnd(PmsTask<T> task) {
        // Identity check, so the end of an earlier task cannot clear a newer current.
        if (current == task) {
            current = null;
        }
        // 需要重新排队的任务放回队头
        pushFront(task);
    }

}
