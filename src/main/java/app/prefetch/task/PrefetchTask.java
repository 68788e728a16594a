/*
 * Base for prefetch jobs run as Android AsyncTasks that order themselves by priority and creation
 * time and can cancel themselves after a timeout. A TaskBuilder carries the resource, an immediate
 * flag, a creation timestamp and a delay; configure copies these into the task, clamping the
 * subclass's base priority into the range -1 to 1 unless immediate forces 1. On the background
 * thread runInBackground starts a one-shot Timer when delay is positive, runs onExecute only if a
 * resource exists and needsLoad agrees, then marks the task finished and stops the timer. If the
 * timer's CancelTimerTask fires first it cancels the task, so the TaskCallback hears onCancel
 * instead of onComplete.
 */
package app.prefetch.task;

import android.os.AsyncTask;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.core.prefetch.resource.task.ResType;

import annotations.NonNull2;
import app.AppConfig;
import app.prefetch.resource.PrefetchResource;

import java.util.Timer;

/**
 * @description 一个任务执行器，自带优先级排序
 */
public abstract class PrefetchTask extends AsyncTask<String, Void, Boolean> implements Comparable {

    public static final String TAG = "PrefetchTask";
    public static final int PRIORITY_NORMAL = 0;
    public static boolean DEBUG = AppConfig.DEBUG;

    /**
     * 任务的优先级
     */
    public int priority = PRIORITY_NORMAL;

    /**
     * Creation time in SystemClock uptime milliseconds, taken from the builder; used to break
     * priority ties, earlier first.
     */
    public long startTime;

    /**
     * 任务是否执行完毕过
     */
    public boolean finished = false;

    /**
     * 当前任务的延时设置
     */
    public int delay = -1;

    /**
     * 当前任务的超时计时器
     */
    private Timer timeoutTimer;

    /**
     * 当前任务的依赖资源
     */
    public PrefetchResource resource;

    /**
     * 标记任务最高优先级
     */
    public static final int PRIORITY_HIGHEST = 1;

    /**
     * 标记任务最低优先级
     */
    public static final int PRIORITY_LOWEST = -1;

    /**
     * 任务完成或取消时的回调
     */
    public TaskCallback callback;

    public static boolean isFinished(PrefetchTask task) {
        return task.finished;
    }

    /**
     * 根据delay来确定是否执行延迟Cancel操作
     */
    private void scheduleTimeout() {
        if (delay > 0) {
            timeoutTimer = new Timer();
            CancelTimerTask task = new CancelTimerTask(this);
            timeoutTimer.schedule(task, delay);
        }
    }

    /**
     * 外部要求resource实现只需要处理自己的就可以了
     */
    public abstract void onExecute(@NonNull2 PrefetchResource resource);

    public abstract boolean needsLoad();

    public abstract int getBasePriority();

    public abstract ResType getResType();

    /**
     * Clamps the subclass's base priority into PRIORITY_LOWEST..PRIORITY_HIGHEST, so for example 5
     * becomes 1 and -3 becomes -1.
     */
    private int computePriority() {
        int base = getBasePriority();

        if (base > PRIORITY_HIGHEST) {
            base = PRIORITY_HIGHEST;
        } else if (base < PRIORITY_LOWEST) {
            base = PRIORITY_LOWEST;
        }
        return base;
    }

    public static TaskBuilder newBuilder() {
        return new TaskBuilder();
    }

    public static final class TaskBuilder {

        /**
         * 任务的资源
         */
        public PrefetchResource resource;

        /**
         * 根据是否是高优设置，自定义直接确认优先级
         */
        public boolean immediate;

        /**
         * 任务创建的时间
         */
        public long createTime;

        /**
         * 设置当前任务最长可能存在的时间临界值
         */
        public int delay;

        public TaskBuilder() {
            createTime = SystemClock.uptimeMillis();
            immediate = false;
            delay = -1;
        }

        public static PrefetchResource getResource(TaskBuilder builder) {
            return builder.resource;
        }

        public static boolean isImmediate(TaskBuilder builder) {
            return builder.immediate;
        }

        public static long getCreateTime(TaskBuilder builder) {
            return builder.createTime;
        }

        public static int getDelay(TaskBuilder builder) {
            return builder.delay;
        }

        public TaskBuilder setResource(PrefetchResource resource) {
            this.resource = resource;
            return this;
        }

        public TaskBuilder setImmediate() {
            this.immediate = true;
            return this;
        }

        public TaskBuilder setDelay(int delay) {
            this.delay = delay;
            return this;
        }
    }

    /**
     * Must run before execute; without it resource stays null so onExecute is skipped, delay stays
     * -1 so no timeout is set, and priority and startTime stay 0.
     */
    public void configure(TaskBuilder builder) {
        this.resource = TaskBuilder.getResource(builder);
        this.priority = computePriority();

        // Immediate overrides the computed value, so even a base of -1 becomes 1.
        if (TaskBuilder.isImmediate(builder)) {
            this.priority = PRIORITY_HIGHEST;
        }

        this.startTime = TaskBuilder.getCreateTime(builder);

        this.delay = TaskBuilder.getDelay(builder);
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // Throws ClassCastException if compared with anything that is not a PrefetchTask.
        return comparePriority((PrefetchTask) o);
    }

    @Override
    public Boolean doInBackground(String... voids) {
        return runInBackground(voids);
    }

    @Override
    public void onCancelled(Boolean aBoolean) {
        handleCancel(aBoolean);
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        notifyComplete(aBoolean);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onProgressUpdate(Void... values) {
        handleProgress(values);
    }

    /**
     * When reached through onPostExecute this runs on the main thread after a normal finish; the
     * callback is optional.
     */
    public final void notifyComplete(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        if (callback != null) {
            callback.onComplete();
        }
    }

    public String getTaskId() {
        return resource == null ? "empty" : resource.getTaskId();
    }

    /**
     * 默认在子线程中执行任务
     * 提供了一个Cancel机制，如果在delay时间内，任务依旧没有完成，那么cancel
     */
    public final Boolean runInBackground(String... strings) {
        // The timer starts before the work so that the delay bounds onExecute itself.
        if (delay > 0) {
            scheduleTimeout();
        }

        if (resource != null && needsLoad()) {
            onExecute(resource);
        }

        // Set even when onExecute was skipped, which keeps a late timer from cancelling the task.
        finished = true;

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        // Always true; a timed-out task reports through onCancelled rather than through this
        // value.
        return true;
    }

    public final void handleProgress(Void... values) {
        super.onProgressUpdate(values);
    }

    public final void handleCancel(Boolean aBoolean) {
        // Reached when cancel was called, for example by the timeout timer, in place of
        // onPostExecute.
        super.onCancelled(aBoolean);

        if (callback != null) {
            callback.onCancel();
        }
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * @param task 待比较的任务
     * @return 基于任务的优先级进行比较处理
     * 如果this的优先级大，应该排在this后面，值应该为-1；
     * 如果this的优先级小，应该排在this先，值应该为1；
     * 如果相等。看创建时间，先创建的排在先面。
     */
    public final int comparePriority(@NonNull PrefetchTask task) {
        // Higher priority sorts first: comparing a priority-1 task with a priority-0 task gives
        // -1, so ascending order puts the 1 task ahead.
        if (priority != task.priority) {
            return priority >= task.priority ? -1 : 1;
        }

        if (startTime != task.startTime) {
            // Equal priority falls back to creation time, earlier first; equal times give 0.
            return startTime <= task.startTime ? -1 : 1;
        }

        return 0;
    }
}
