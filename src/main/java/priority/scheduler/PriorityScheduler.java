/*
 * Holds back ordinary work while prioritized tasks run. A task is prioritized when its "group|id"
 * key appears in the tag read once from the settings. execute, dispatch and dispatchAlternate then
 * raise runningCount and schedule a timeout, while other tasks block on a latch or wait in
 * pending. complete, forceComplete and the timeout jobs lower the count, and pendingKeys keeps a
 * timed-out task from being counted down twice. Once the count is zero, drainPending runs the
 * queued runnables in order on the thread that triggers it.
 */
package priority.scheduler;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityScheduler {
    public static final int NOT_SET = -1;
    public static final int SET = 1;
    /**
     * NOT_SET until the settings have been read, then SET
     */
    public static int initState = NOT_SET;

    public static boolean enabled;
    /**
     * Stays NOT_SET (-1) unless the settings pass every check in isConfigEnabled.
     */
    public static int delayMillis = NOT_SET;
    public static String tag; // holds the "group|id" keys of prioritized tasks
    public static volatile ScheduledExecutorService executor;
    public static volatile List<Runnable> pending = new ArrayList<>();
    public static volatile int runningCount = 0;
    public static volatile Set<Integer> pendingKeys = new HashSet<>();

    public static Set getPendingKeys() {
        return pendingKeys;
    }

    public static int getRunningCount() {
        return runningCount;
    }

    public static int decrementRunningCount() {
        // Returns the count from before the decrement; DelayedTask calls it under the
        // PriorityTask.class lock.
        return runningCount--;
    }

    public static void flushPending() {
        drainPending();
    }

    public static synchronized boolean isConfigEnabled() {
        // Settings are read only on the first call: initState becomes SET before any check, so an
        // early return leaves enabled false for good. Example: a delay of 0 returns false now, and
        // every later call also returns false.
        if (initState == NOT_SET) {
            initState = SET;
            SettingsProvider provider = ProviderHolder.getProvider();
            if (provider == null) {
                return false;
            }
            TaskSettings settings = provider.getSettings();
            if (settings == null) {
                return false;
            }
            if (!settings.isEnabled()) {
                return false;
            }
            if (settings.getDelayMillis() <= 0) {
                return false;
            }
            delayMillis = settings.getDelayMillis();
            tag = settings.getTag();
            // TextUtils.isEmpty is true for null or "", so a missing tag disables the feature even
            // when the enabled flag and delay are valid.
            enabled = !TextUtils.isEmpty(tag);
        }
        return enabled;
    }

    public static void drainPending() {
        synchronized (pending) {
            // Runs each queued runnable in insertion order while holding the pending lock, then
            // empties the list.
            for (int i = 0, count = pending.size(); i < count; i++) {
                pending.get(i).run();
            }
            pending.clear();
        }
    }

    public static ScheduledExecutorService getExecutor() {
        // Double-checked lazy creation; because executor is volatile, other threads see the
        // finished single-thread executor.
        if (executor == null) {
            synchronized (PriorityScheduler.class) {
                if (executor == null) {
                    executor = new ScheduledThreadPoolExecutor(1);
                }
            }
        }
        return executor;
    }

    /**
     * Runs the task's call; a task that is not prioritized first waits until no prioritized task is running
     */
    public static Object execute(PriorityTask task) throws Exception {
        // A prioritized task arms its timeout and runs at once; any other task waits on a latch
        // only while runningCount > 0, then runs call on this thread.
        if (isPrioritized(task)) {
            scheduleWithDelay(task);
        } else if (runningCount > 0) {
            // Wait
            CountDownLatch latch = new CountDownLatch(1);
            // Released once the held-back runnables are drained
            post(new LatchRunnable(latch));
            try {
                latch.await();
            } catch (InterruptedException e) {
                // An interrupt only prints the stack trace; call still runs afterwards.
                e.printStackTrace();
            }
        }
        return task.call();
    }

    public static void scheduleWithDelay(PriorityTask task) {
        synchronized (PriorityTask.class) {
            // Each prioritized run adds one; DelayedTask, complete or forceComplete take it off
            // again.
            runningCount++;
        }
        // Reached only through isPrioritized, which requires settings that passed, so delayMillis
        // is positive here.
        getExecutor().schedule(new DelayedTask(task), delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void scheduleOneSecond(PriorityTask task) {
        synchronized (PriorityTask.class) {
            runningCount++;
        }
        // The one-second timeout is fixed and does not depend on the settings.
        getExecutor().schedule(new DelayedTaskOneSecond(task), 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the task's primary step, held back while prioritized tasks are running
     */
    public static <T> void dispatch(PriorityTask task, T first, T second) {
        if (isPrioritized(task)) {
            scheduleWithDelay(task);
            // The primary step runs on the caller's thread right after the timeout is armed.
            task.runPrimary(first, second);
        } else if (runningCount > 0) {
            // Queued with its arguments; it runs when the count reaches zero or a timeout flushes
            // the queue.
            post(new PrimaryDispatch(task, first, second));
        } else {
            task.runPrimary(first, second);
        }
    }

    /**
     * Runs the task's secondary step, held back while prioritized tasks are running
     */
    public static <T> void dispatchAlternate(PriorityTask task, T first, T second) {
        if (isPrioritized(task)) {
            scheduleWithDelay(task);
            task.runSecondary(first, second);
        } else if (runningCount > 0) {
            post(new SecondaryDispatch(task, first, second));
        } else {
            task.runSecondary(first, second);
        }
    }

    public static void complete(PriorityTask task) {
        if (isConfigEnabled() && isPrioritized(task)) {
            synchronized (PriorityTask.class) {
                // A task whose timeout already fired was already subtracted, so only its key is
                // removed; otherwise the count drops, never below zero. Example: count 2 and no
                // timeout yet gives 1, and nothing is drained.
                if (pendingKeys.contains(task.hashCode())) {
                    pendingKeys.remove(task.hashCode());
                } else {
                    if (runningCount > 0) {
                        runningCount--;
                    }
                }
            }
            if (runningCount <= 0) {
                // No prioritized task left: run what was held back
                drainPending();
            }
        }
    }

    /**
     * Marks the task as finished without checking the settings
     */
    public static void forceComplete(PriorityTask task) {
        // Unlike complete, this skips the settings and isPrioritized checks, so any task lowers
        // the count when its key is absent.
        synchronized (PriorityTask.class) {
            if (pendingKeys.contains(task.hashCode())) {
                pendingKeys.remove(task.hashCode());
            } else {
                if (runningCount > 0) {
                    runningCount--;
                }
            }
        }
        if (runningCount <= 0) {
            // No prioritized task left: run what was held back
            drainPending();
        }
    }

    /**
     * Determine if the task is treated with priority
     */
    public static boolean isPrioritized(PriorityTask task) {
        if (!isConfigEnabled()) {
            return false;
        }
        // Example: group 3 and id 7 give "3|7". The match is a substring test, and tag is
        // non-empty here because enabled requires it.
        String key = task.getGroup() + "|" + task.getId();
        return tag.contains(key);
    }

    public static void post(Runnable runnable) {
        synchronized (pending) {
            pending.add(runnable);
        }
        // With no prioritized task counted, the new runnable runs at once on this thread.
        if (runningCount <= 0) {
            drainPending();
        }
    }
}
