/*
 * Restarts the lite runtime when it is still not ready some seconds after launch, and reports a
 * launch failure if the restart also fails to make it ready. checkRuntimeRetry hands
 * RetryScheduleTask to a worker thread. That task picks a 14 or 16 second delay, clears the shared
 * main-looper handler and posts a check message. The check message runs RetryCheckTask, which
 * restarts the runtime and arms a 16 second timeout message handled by RetryTimeoutTask. The
 * static retryHandler and retryCount are shared by all three tasks, and retryCount decides both
 * whether the restart happens and whether the failure is reported.
 */
package app.runtime.retry;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.AppConfig;
import app.frame.ActivityListener;
import app.game.factory.SwanServiceLocator;
import app.home.launch.ThreadUtils;
import app.launch.error.ForbiddenReporter;
import app.limit.AppLimitInfo;
import app.log.SwanLog;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import host.sdk.miniapp.core.statistic.EventReporter;
import host.sdk.miniapp.core.statistic.StartupStats;
import app.stats.event.EventPayload;
import app.switches.SwanSwitch;
import app.util.SwanUtils;

import java.util.concurrent.atomic.AtomicInteger;

public final class RuntimeRetryManager {
    public static final int LOW_DEVICE_TIMEOUT_MS = 16000;
    public static final int MODE_ACTIVE = 1;
    public static final int MODE_NONE = 0;
    public static final int NORMAL_TIMEOUT_MS = 14000;
    public static final int RETRY_TIMEOUT_MS = 16000;
    public static final String TAG = "SwanAppCoreRuntimeRetryManager";
    /**
     * Only addRetryCount increments it and only resetRetryCount sets it back to 0;
     * isRetryExhausted treats any value of 1 or more as used up.
     */
    public static final AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Runs on the main looper when the check message fires. It does nothing if the app is released
     * or finishing, the runtime is already ready, or the retry is exhausted; otherwise it restarts
     * the runtime and reports a start-retry stat.
     */
    public static class RetryCheckTask implements Runnable {
        public RetryCheckTask() {
        }

        @Override
        public void run() {
            if (!SwanAppController.get().getApp().isReleased()) {
                if (!SwanAppController.get().getApp().isFinishing()) {
                    if (LiteRuntime.getInstance().isRuntimeReady()) {
                        SwanLog.d(RuntimeRetryManager.TAG, "checkAndRetry: runtimeReady is true, return.");
                    } else if (RuntimeRetryManager.isRetryExhausted()) {
                        SwanLog.d(RuntimeRetryManager.TAG, "checkAndRetry: over max retry count, return.");
                    } else {
                        // The timeout is armed only if none is pending, so a repeated check does
                        // not push the failure deadline back; the handler is created lazily if it
                        // does not yet exist.
                        boolean retryTimeoutPending = RuntimeRetryManager.retryHandler != null && RuntimeRetryManager.retryHandler.hasRetryTimeoutPending();
                        if (!retryTimeoutPending) {
                            if (RuntimeRetryManager.retryHandler == null) {
                                RuntimeRetryManager.retryHandler = new RetryHandler(SwanAppController.get().getMainLooper());
                            }
                            RuntimeRetryManager.retryHandler.scheduleRetryTimeout();
                        }
                        SwanLog.d(RuntimeRetryManager.TAG, "start retry runtime.");
                        LiteRuntime.startRuntime(false, true);
                        RuntimeRetryManager.reportRetryStat(new AppLimitInfo().setType(5L).setCode(49L).setMessage("start retry"));
                    }
                }
            }
        }
    }

    /**
     * dispatchMessage is overridden so the message's what code alone selects the shared check or
     * timeout task; messages with any other code are dropped.
     */
    public static class RetryHandler extends Handler {
        public static final int MSG_RETRY_CHECK = 1001;
        public static final int MSG_RETRY_TIMEOUT = 1002;

        public RetryHandler(Looper looper) {
            super(looper);
        }

        public boolean hasRetryTimeoutPending() {
            return hasMessages(1002);
        }

        public boolean hasRetryCheckPending() {
            return hasMessages(1001);
        }

        public void cancelAllRetries() {
            // Empties this handler's queue of every pending check and timeout, so a new schedule
            // starts from a clean state.
            removeCallbacksAndMessages(null);
            removeCallbacks(RuntimeRetryManager.checkRetryTask);
            removeCallbacks(RuntimeRetryManager.timeoutRetryTask);
        }

        public void scheduleRetryCheck(int delayMs) {
            sendEmptyMessageDelayed(1001, (long) delayMs);
        }

        public void scheduleRetryTimeout() {
            // The timeout delay is fixed at 16 seconds, independent of the device class used for
            // the check delay.
            sendEmptyMessageDelayed(1002, 16000L);
        }

        @Override
        public void dispatchMessage(@NonNull Message message) {
            if (message.what == 1001) {
                RuntimeRetryManager.checkRetryTask.run();
            } else if (message.what == 1002) {
                RuntimeRetryManager.timeoutRetryTask.run();
            }
        }
    }

    public static class RetryScheduleTask implements Runnable {
        public RetryScheduleTask() {
        }

        @Override
        public void run() {
            int timeoutMs;
            // Example: a low-end device waits 16000 ms before the check, and any other device
            // waits 14000 ms.
            boolean isLowDevice = SwanServiceLocator.getDeviceInfo().isLowDevice();
            if (isLowDevice) {
                timeoutMs = 16000;
            } else {
                timeoutMs = 14000;
            }
            SwanLog.d(RuntimeRetryManager.TAG, "#checkRuntimeRetry isLowDevice=" + isLowDevice + " timeoutMs=" + timeoutMs);
            if (RuntimeRetryManager.retryHandler == null) {
                RuntimeRetryManager.retryHandler = new RetryHandler(SwanAppController.get().getMainLooper());
            }
            // Cancelling first means a forced call replaces a pending check and also drops any
            // armed timeout, restarting the whole cycle from the new delay.
            RuntimeRetryManager.retryHandler.cancelAllRetries();
            RuntimeRetryManager.retryHandler.scheduleRetryCheck(timeoutMs);
        }
    }

    /**
     * Fires 16 seconds after a restart. If the runtime became ready it only logs. If the runtime
     * is not ready and the count is at least 1, it reports a retry-timeout error; if the count is
     * still 0, it does nothing.
     */
    public static class RetryTimeoutTask implements Runnable {
        public RetryTimeoutTask() {
        }

        @Override
        public void run() {
            if (!SwanAppController.get().getApp().isReleased()) {
                if (!SwanAppController.get().getApp().isFinishing()) {
                    LiteRuntime runtime = LiteRuntime.getInstance();
                    if (runtime.isRuntimeReady()) {
                        SwanLog.d(RuntimeRetryManager.TAG, "Retry: successfully.");
                    } else if (RuntimeRetryManager.isRetryExhausted()) {
                        SwanLog.d(RuntimeRetryManager.TAG, "isMasterReady:" + runtime.isMasterReady() + ",isSlaveReady:" + runtime.isSlaveReady());
                        AppLimitInfo errorInfo = new AppLimitInfo().setType(5L).setCode(49L).setMessage("retry timeout");
                        RuntimeRetryManager.reportRetryStat(errorInfo);
                        // When the switch is on, the error also goes to the forbidden and startup
                        // reporters and the launch monitor is disabled. If handleErrorCode accepts
                        // code 49, the method returns before notifying the listener.
                        if (SwanSwitch.getInstance().isEnabled()) {
                            ForbiddenReporter.report(LiteRuntime.getLaunchContext(), errorInfo, 0, SwanAppController.get().getAppId(), 0);
                            StartupStats.report(SwanAppController.get().getApp().getLaunchInfo(), 0, errorInfo);
                            SwanServiceLocator.getLaunchMonitor().setEnabled(false);
                            if (SwanUtils.handleErrorCode(String.valueOf(errorInfo.getCode()))) {
                                return;
                            }
                        }
                        // Reached when the switch is off or the error code was not handled; with
                        // no listener set, the failure is only logged and reported.
                        ActivityListener listener = SwanAppController.get().getActivityListener();
                        if (listener != null) {
                            listener.onLaunchFailed();
                        }
                    }
                }
            }
        }
    }

    public static final Runnable checkRetryTask = new RetryCheckTask();
    public static final boolean DEBUG = AppConfig.DEBUG;
    public static RetryHandler retryHandler;
    public static final Runnable timeoutRetryTask = new RetryTimeoutTask();

    public RuntimeRetryManager() {
    }

    public static void addRetryCount() {
        SwanLog.d(TAG, "addRetryCount: " + retryCount.incrementAndGet());
    }

    public static boolean isRetryExhausted() {
        // With a threshold of 1, a single addRetryCount call is enough: count 0 allows the
        // restart, while count 1 blocks it and enables the failure report.
        return retryCount.get() >= 1;
    }

    public static void resetRetryCount() {
        retryCount.set(0);
    }

    public static void cancelRetry() {
        if (retryHandler != null) {
            retryHandler.cancelAllRetries();
        }
    }

    public static void reportRetryStat(AppLimitInfo appLimitInfo) {
        int type;
        SwanApp app = SwanAppController.get().getApp();
        // Reports only when an app exists and its type is 0; apps of other types are skipped
        // silently.
        if (app != null && (type = app.getType()) == 0) {
            EventReporter.report(new EventPayload().withErrorInfo(appLimitInfo).withLaunchInfo(app.getLaunchInfo()).withTypeName(EventReporter.getTypeName(type)).withAppId(SwanAppController.get().getAppId()));
        }
    }

    // Schedules a runtime readiness check, unless one is already pending and the call is not forced.
    public static void checkRuntimeRetry(boolean force) {
        boolean checkPending = false;
        // A pending check is detected through the handler's message queue, so without force a
        // second call during the 14 or 16 second wait is ignored.
        if (retryHandler != null && retryHandler.hasRetryCheckPending()) {
            checkPending = true;
        }
        if (force || !checkPending) {
            // Scheduling runs off the calling thread, but the handler it creates still delivers
            // its messages on the main looper.
            ThreadUtils.execute(new RetryScheduleTask(), "SwanAppCoreRuntimeRetryManager#checkRuntimeRetry");
        } else if (DEBUG) {
        }
    }
}
