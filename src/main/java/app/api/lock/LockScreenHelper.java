/*
 * Decides whether a mini-app page may stay on top of the device lock screen and, when it may not,
 * asks for an unlock through the activity checker and closes the frame if the unlock is refused.
 * applyShowWhenLocked and showLockScreenIfNeeded start forced unlock requests. requestUnlock and
 * isLockedBlocking serve other callers, the latter by holding a background thread on a latch while
 * the request runs on the UI thread. requestUnlockWithTimeout is the common path: it races the
 * checker's asynchronous answer against an optional delayed timeout, and one shared AtomicBoolean
 * lets the callback hear at most one result. Within this class the static isLocked flag is written
 * by applyShowWhenLocked and cleared by resetLockState.
 */
package app.api.lock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.SwanAppActivity;

import app.process.util.SwanFeatureGate;
import app.route.AppContextHolder;
import app.AppConfig;
import app.game.factory.SwanServiceLocator;
import app.swan.bridge.ActivityChecker;
import app.embed.page.manager.ComponentHolder;
import app.frame.ActivityListener;
import app.swan.runtime.state.SwanAppFrameworkState;
import app.runtime.LaunchParams;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;
import app.home.launch.ThreadUtils2;
import app.home.launch.UriUtils;
import app.home.launch.callback.ResultCallback;
import app.page.fragment.GuideConfigModel;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class LockScreenHelper implements LaunchParams {

    public static final String TAG = "LockScreenHelper";
    /**
     * Timeout for unlock requests made by requestUnlock and applyShowWhenLocked; when it expires
     * the callback gets false.
     */
    public static final int SHOW_TIMEOUT_MS = 10000;
    /**
     * Latch wait in isLockedBlocking, kept longer than SHOW_TIMEOUT_MS so that the request's own
     * timeout normally answers before the waiting thread gives up.
     */
    public static final int LATCH_TIMEOUT_MS = 13000;
    /**
     * Any value at or below zero makes requestUnlockWithTimeout post no timeout, so only the
     * checker's answer reaches the callback.
     */
    public static final int NO_TIMEOUT = -1;
    /**
     * Set from the checker's context check each time applyShowWhenLocked passes its activity
     * guard; read through isLocked and isShowing.
     */
    public static boolean isLocked = false;
    public static boolean debugEnabled = AppConfig.DEBUG;

    public LockScreenHelper() {
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static String getLaunchPath(@Nullable SwanApp app) {
        // A null app yields null, which resolveLaunchPath passes through unchanged.
        String launchPath = app != null ? app.getLaunchInfo().getLaunchPage() : null;
        return resolveLaunchPath(launchPath);
    }

    /**
     * Only a path equal to the file separator ("/" on Android) is replaced by the normalized
     * runtime root path; "pages/index" or null come back unchanged.
     */
    public static String resolveLaunchPath(@Nullable String launchPath) {
        if (TextUtils.equals(launchPath, File.separator)) {
            launchPath = UriUtils.normalizePath(SwanAppRuntime.getInstance().getRootPath());
        }
        return launchPath;
    }
    public static boolean isLocked() {
        return isLocked;
    }
    public static boolean isLockScreenEnabled() {
        // Every lock-screen path in this class stops early when the checker does not report the
        // application context in that state.
        return SwanServiceLocator.getActivityChecker().isSupportedInContext(AppContextHolder.getAppContext());
    }
    public static void resetLockState() {
        isLocked = false;
    }

    /**
     * Whether the app is shown over the lock screen: the frame defers its updates meanwhile.
     */
    public static boolean isShowing() {
        return isLocked();
    }

    /**
     * The frame has handled the lock screen; its deferred update runs next.
     */
    public static void markHandled() {
        resetLockState();
    }

    /**
     * First applies the show-over-lock-screen choice to the activity, then requests an unlock when
     * that choice was not wanted or did not succeed.
     */
    public static void applyShowWhenLocked(SwanAppActivity activity, Bundle extras) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ActivityChecker operator = SwanServiceLocator.getActivityChecker();
        boolean desired = couldLaunchWhenLocked(extras);
        // Which checker call runs depends on desired; its result, together with desired, decides
        // below whether an unlock is needed.
        boolean success = desired ? operator.isEnabled(activity) : operator.isSupported(activity);
        isLocked = operator.isSupportedInContext(activity);
        if (debugEnabled) {
            String message = "setShowWhenLocked: locking=" + isLocked + " should=" + desired + " result=" + success;
        }
        // Example: desired true and success true skips the request. Desired false, or a failed
        // call, while the checker still reports the lock state, starts a forced unlock, and a
        // refusal or ten seconds without an answer finishes the frame.
        if ((!desired || !success) && operator.isSupportedInContext(activity)) {
            requestUnlockWithTimeout(activity, SHOW_TIMEOUT_MS, true, new UnlockCallback());
        }
    }

    public static void showLockScreenIfNeeded(Activity activity) {
        if (!isLockScreenEnabled()) {
            return;
        }

        // An unlock is only needed when a non-empty target path differs from the current app's
        // launch page, resolved the same way as in getLaunchPath.
        String targetPath = UriUtils.normalizePath(SwanAppRuntime.getInstance().getTargetPath());
        if (TextUtils.isEmpty(targetPath)) {
            return;
        }
        if (TextUtils.equals(targetPath, getLaunchPath(SwanApp.getCurrent()))) {
            return;
        }
        // No timeout is posted, so the frame is closed only on an explicit refusal from the
        // checker.
        requestUnlockWithTimeout(activity, NO_TIMEOUT, true, new LaunchUnlockCallback());
    }

    /**
     * Returns false when the feature is off or the extras carry no lockScreenLaunchPath. Returns
     * true whenever the page stack cannot be inspected or its top page has another path.
     */
    public static boolean couldLaunchWhenLocked(Bundle extras) {
        if (!isLockScreenEnabled()) {
            return false;
        }
        String launchPath = extras.getString("lockScreenLaunchPath");
        if (TextUtils.isEmpty(launchPath)) {
            return false;
        }
        ActivityListener manager = SwanAppController.getInstance().getActivityListener();
        if (manager == null) {
            return true;
        }
        ComponentHolder holder = manager.getComponentHolder();
        if (holder == null) {
            return true;
        }
        GuideConfigModel topModel = holder.getTopModel();
        if (topModel == null) {
            return true;
        }

        String topPath = UriUtils.normalizePath(topModel.getFrameParams().getPath());
        if (!TextUtils.isEmpty(topPath) && TextUtils.equals(topPath, resolveLaunchPath(launchPath))) {
            // With the top page at the launch path, launching is allowed only if that top page is
            // also the current one.
            boolean result = topModel == holder.getCurrentModel();
            if (debugEnabled) {
                String message = "couldLaunchWhenLocked: return " + result + " by isSwanFragmentOnTop status";
            }
            return result;
        }
        return true;
    }

    /**
     * This request is not forced, so it answers false at once while the framework or runtime is
     * not ready.
     */
    public static void requestUnlock(@Nullable Context context, @NonNull ResultCallback<Boolean> callback) {
        requestUnlockWithTimeout(context, SHOW_TIMEOUT_MS, false, callback);
    }

    /**
     * Asks for the unlock in the activity the controller shows.
     */
    public static void requestUnlock(@NonNull SwanAppController controller, @NonNull ResultCallback<Boolean> callback) {
        requestUnlock(controller.getActivity(), callback);
    }

    public static void requestUnlockWithTimeout(@Nullable Context context, int timeoutMillis, boolean force, @NonNull ResultCallback<Boolean> callback) {
        // A context the checker does not report in the lock state needs no unlock and is answered
        // true immediately.
        if (!SwanServiceLocator.getActivityChecker().isSupportedInContext(context)) {
            callback.onCallback(Boolean.valueOf(true));
            return;
        }
        // Non-activity contexts fall back to the controller's activity; with none available the
        // answer is false.
        Activity activity = context instanceof Activity ? (Activity) context : SwanAppController.getInstance().getActivity();
        if (activity == null) {
            callback.onCallback(Boolean.valueOf(false));
            return;
        }
        if (!force) {
            // The feature gate picks which readiness signal counts: the framework state when
            // enabled, the runtime otherwise.
            boolean readyForUnlock = SwanFeatureGate.isEnabled() ? SwanAppFrameworkState.isReady() : SwanAppRuntime.getInstance().isReady();
            if (!readyForUnlock) {
                callback.onCallback(Boolean.valueOf(false));
                return;
            }
        }
        // Shared by the timeout and the answer so that only the first one reaches the callback.
        AtomicBoolean callbackDelivered = new AtomicBoolean(false);
        // Example: with 10000 ms the timeout runs on the main handler after ten seconds, unless
        // the checker answered first and GuardedCallback has already removed it.
        TimeoutRunnable timeoutTask = timeoutMillis <= 0 ? null : new TimeoutRunnable(callbackDelivered, callback);
        if (timeoutTask != null) {
            ThreadUtils2.getMainHandler().postDelayed(timeoutTask, timeoutMillis);
        }

        SwanServiceLocator.getActivityChecker().checkAsync(activity, new GuardedCallback(callbackDelivered, timeoutTask, callback));
    }

    // Blocks a background thread until the unlock request answers or the latch times out.
    public static boolean isLockedBlocking(@Nullable Context context) {
        if (!isLockScreenEnabled()) {
            return true;
        }
        // On the main thread the check would need the very thread that waits, so false is returned
        // without asking.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return false;
        }
        CountDownLatch latch = new CountDownLatch(1);
        AtomicBoolean unlocked = new AtomicBoolean(false);
        ThreadUtils2.runOnUiThread(new CheckLockedTask(context, unlocked, latch));
        try {
            // The result of await is ignored: after 13 seconds or an interrupt, unlocked still
            // holds false unless the answer already arrived.
            latch.await(LATCH_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        return unlocked.get();
    }

    /**
     * Closes the frame through the activity listener when the unlock is refused; a grant does
     * nothing.
     */
    public static class LaunchUnlockCallback implements ResultCallback<Boolean> {

        public LaunchUnlockCallback() {
        }

        @Override
        public void onResult(Boolean granted) {
            if (!granted) {
                ActivityListener manager = SwanAppController.getInstance().getActivityListener();
                if (manager != null) {
                    manager.finish(true, 0);
                }
            }
        }
    }

    /**
     * Runs on the UI thread for isLockedBlocking and hands the non-forced request's answer back to
     * the waiting thread through the shared flag and latch.
     */
    public static class CheckLockedTask implements Runnable {
        public final Context lockContext;
        public final AtomicBoolean unlocked;
        public final CountDownLatch latch;

        public CheckLockedTask(Context lockContext, AtomicBoolean unlocked, CountDownLatch latch) {
            this.lockContext = lockContext;
            this.unlocked = unlocked;
            this.latch = latch;
        }

        @Override
        public void run() {
            LockScreenHelper.requestUnlock(this.lockContext, new LatchCallback(this));
        }

        public static class LatchCallback implements ResultCallback<Boolean> {

            public final CheckLockedTask task;

            public LatchCallback(CheckLockedTask task) {
                this.task = task;
            }

            @Override
            public void onResult(Boolean granted) {
                // The flag is set before the countdown so that the woken thread reads the answer.
                this.task.unlocked.set(granted);
                this.task.latch.countDown();
            }
        }
    }

    /**
     * Drops the checker's answer if the timeout already fired; otherwise it cancels the pending
     * timeout and delivers the answer.
     */
    public static class GuardedCallback implements ResultCallback<Boolean> {

        public final AtomicBoolean done;
        public final Runnable timeoutTask;
        public final ResultCallback<Boolean> callback;

        public GuardedCallback(AtomicBoolean done, Runnable timeoutTask, ResultCallback<Boolean> callback) {
            this.done = done;
            this.timeoutTask = timeoutTask;
            this.callback = callback;
        }

        @Override
        public void onResult(Boolean granted) {
            if (done.getAndSet(true)) {
                return;
            }
            if (timeoutTask != null) {
                ThreadUtils2.getMainHandler().removeCallbacks(timeoutTask);
            }
            // A null answer counts as refused.
            boolean unlocked = granted != null && granted;
            // Posting keeps delivery on the UI thread, matching the timeout path, which already
            // runs on the main handler.
            ThreadUtils2.postOnUiThread(new DeliverResult(this, unlocked));
        }

        public static class DeliverResult implements Runnable {

            public final GuardedCallback guarded;
            public final boolean granted;

            public DeliverResult(GuardedCallback guarded, boolean granted) {
                this.guarded = guarded;
                this.granted = granted;
            }

            @Override
            public void run() {
                guarded.callback.onCallback(granted);
            }
        }
    }

    /**
     * Posted on the main handler; if it runs first it reports false, and if the checker answered
     * first it does nothing.
     */
    public static class TimeoutRunnable implements Runnable {

        public final AtomicBoolean done;
        public final ResultCallback<Boolean> callback;

        public TimeoutRunnable(AtomicBoolean done, ResultCallback<Boolean> callback) {
            this.done = done;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (done.getAndSet(true)) {
                return;
            }
            callback.onCallback(Boolean.valueOf(false));
        }
    }

    /**
     * Used by applyShowWhenLocked: a refusal, including one from the ten-second timeout, finishes
     * the frame through the activity listener.
     */
    public static class UnlockCallback implements ResultCallback<Boolean> {

        public UnlockCallback() {
        }

        @Override
        public void onResult(Boolean granted) {
            if (isDebug()) {
                String message = "setShowWhenLocked: try unlock onCallback => " + granted;
            }
            if (!granted) {
                ActivityListener manager = SwanAppController.getInstance().getActivityListener();
                if (manager != null) {
                    manager.finish(true, 0);
                }
            }
        }
    }
}
