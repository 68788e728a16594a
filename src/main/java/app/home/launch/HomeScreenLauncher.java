/*
 * Tracks whether a swan app task is in the foreground. When the host's launcher entry activity is
 * created again while that task is still marked foreground, it asks to move the recorded task back
 * to the front. The constructor registers a LifecycleCallback on the Application and installs a
 * ForegroundListener in the static foregroundCallback. notifyForegroundChanged feeds
 * swanAppForeground, taskId and launched through that listener, and onActivityStarted clears
 * swanAppForeground when an activity starts in another task. MoveToFrontTask reads all three
 * fields to decide whether to act, and unregister undoes both registrations. Each method first
 * offers its call to the $ic interceptor and skips its own body when that returns a non-null
 * result.
 */
package app.home.launch;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.AppConfig;
import app.game.factory.SwanServiceLocator;
import app.host.api.AppInfo;
import app.lifecycle.ActivityLifecycleAdapter;

public class HomeScreenLauncher {
    public static final String TAG = "SwanHomeScreenLaunch";
    /**
     * Static and shared by all instances: each constructor replaces it, so notifyForegroundChanged
     * reaches only the most recently constructed launcher, and unregister sets it back to null.
     */
    public static ForegroundCallback foregroundCallback;
    /**
     * Stays false unless the static initializer copies AppConfig.DEBUG; in this class it only
     * gates building log strings.
     */
    public static boolean DEBUG;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * True from a foreground notification until either a background notification with task id 1
     * arrives or an activity starts in a task other than taskId.
     */
    public boolean swanAppForeground;
    /**
     * Mirrors isForeground from the latest notification; while it is true, MoveToFrontTask does
     * nothing.
     */
    public boolean launched;
    /**
     * Task id from the last foreground notification; it is not reset when the app leaves the
     * foreground, so the old id stays until the next foreground notification.
     */
    public int taskId;
    @NonNull
    public Application application;
    @Nullable
    public ActivityLifecycleAdapter lifecycleCallback;

    static {
        // Three of the four paths copy DEBUG from AppConfig.DEBUG. The exception is when the
        // interceptor store returns a result with flag bit 1 set: invokePostClinit runs instead
        // and DEBUG keeps its default false. In either case, a non-null interceptor in the result
        // is installed as $ic.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(808178876, "Lg/c/f0/c/j3/g1;");
            if (invokeClinit != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                if (interceptable != null) {
                    $ic = interceptable;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(808178876, "Lg/c/f0/c/j3/g1;");
                } else {
                    DEBUG = AppConfig.DEBUG;
                }
            } else {
                DEBUG = AppConfig.DEBUG;
            }
        } else {
            DEBUG = AppConfig.DEBUG;
        }
    }

    public interface ForegroundCallback {
        /**
         * taskId is the task whose state changed, as ForegroundListener stores it for
         * MoveToFrontTask.
         */
        void onForegroundChanged(boolean isForeground, int taskId);
    }

    public static class ForegroundListener implements ForegroundCallback {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public HomeScreenLauncher homeScreenLauncher;

        /**
         * When the interceptor sets bit 1 of the init flag, it runs the constructor body through
         * invokeInitBody and the field assignment below is skipped; the other constructors here
         * follow the same pattern.
         */
        public ForegroundListener(HomeScreenLauncher homeScreenLauncher) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{homeScreenLauncher};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.homeScreenLauncher = homeScreenLauncher;
        }

        @Override
        public void onForegroundChanged(boolean isForeground, int taskId) {
            Interceptable interceptable = $ic;
            // Example: (true, 12) sets swanAppForeground, taskId 12 and launched true. A later
            // (false, 1) clears swanAppForeground and launched, while (false, 12) clears only
            // launched and leaves swanAppForeground true.
            if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{Boolean.valueOf(isForeground), Integer.valueOf(taskId)}) == null) {
                // Remember the task that went to the foreground; clear it once it leaves with value 1.
                if (isForeground) {
                    this.homeScreenLauncher.swanAppForeground = true;
                    this.homeScreenLauncher.taskId = taskId;
                } else if (this.homeScreenLauncher.swanAppForeground && taskId == 1) {
                    this.homeScreenLauncher.swanAppForeground = false;
                }
                this.homeScreenLauncher.launched = isForeground;
            }
        }
    }

    public static class LifecycleCallback extends ActivityLifecycleAdapter {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public HomeScreenLauncher homeScreenLauncher;

        public LifecycleCallback(HomeScreenLauncher homeScreenLauncher) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{homeScreenLauncher};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.homeScreenLauncher = homeScreenLauncher;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLL(1048576, this, activity, bundle) == null) {
                super.onActivityCreated(activity, bundle);
                // The intent must be checked here because MoveToFrontTask.run reads it without a
                // null check.
                if (activity != null && activity.getIntent() != null) {
                    Runnable moveToFrontTask = new MoveToFrontTask(this, activity);
                    // With ActionBarUtils enabled the move happens synchronously inside
                    // onActivityCreated. Otherwise it goes through ThreadUtils under the given
                    // name.
                    if (ActionBarUtils.isEnabled()) {
                        // Run inline, the task reads swanAppForeground before onActivityStarted
                        // for this same activity can clear it, since Android calls
                        // onActivityCreated first.
                        moveToFrontTask.run();
                    } else {
                        ThreadUtils.execute(moveToFrontTask, "moveTaskToFront");
                    }
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, activity) == null) {
                super.onActivityStarted(activity);
                HomeScreenLauncher launcher = this.homeScreenLauncher;
                // Can only keep the flag true, never set it. Example: with taskId 5 recorded, an
                // activity starting in task 7 makes it false, and a null activity clears it too.
                launcher.swanAppForeground = launcher.swanAppForeground && activity != null && activity.getTaskId() == this.homeScreenLauncher.taskId;
            }
        }

        public static class MoveToFrontTask implements Runnable {
            public static Interceptable $ic;
            public transient FieldHolder $fh;
            public LifecycleCallback lifecycleCallback;
            public Activity activity;

            public MoveToFrontTask(LifecycleCallback lifecycleCallback, Activity activity) {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext newInitContext = TitanRuntime.newInitContext();
                    newInitContext.initArgs = new Object[]{lifecycleCallback, activity};
                    interceptable.invokeUnInit(65536, newInitContext);
                    int flag = newInitContext.flag;
                    if ((flag & 1) != 0) {
                        newInitContext.thisArg = this;
                        interceptable.invokeInitBody(65536, newInitContext);
                        return;
                    }
                }
                this.lifecycleCallback = lifecycleCallback;
                this.activity = activity;
            }

            // Brings the swan app task back to the front when the host launcher activity is started again.
            @Override
            public void run() {
                boolean moved;
                Interceptable interceptable = $ic;
                if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                    Intent intent = this.activity.getIntent();
                    AppInfo appInfo = SwanServiceLocator.getAppInfo();
                    ComponentName componentName = intent.getComponent();
                    // All conditions must hold: the app is marked foreground, the intent has the
                    // LAUNCHER category and the MAIN action, AppInfo is known, and the explicit
                    // component's class name equals the app's launcher class name.
                    if (this.lifecycleCallback.homeScreenLauncher.swanAppForeground && intent.hasCategory("android.intent.category.LAUNCHER") && "android.intent.action.MAIN".equals(intent.getAction()) && appInfo != null && componentName != null && TextUtils.equals(appInfo.getLauncherClassName(), componentName.getClassName())) {
                        // launched true means the task is already reported foreground, so there is
                        // nothing to bring forward; returning here happens before any
                        // ResponseCallback instance is obtained.
                        if (this.lifecycleCallback.homeScreenLauncher.launched) {
                            return;
                        }
                        ResponseCallback responseCallback = ResponseCallback.getInstance();
                        // The overload that takes the activity is used only when ActionBarUtils is
                        // enabled and ResponseCallback reports itself available; otherwise the
                        // task-id-only overload with two false flags is used.
                        if (!ActionBarUtils.isEnabled() || !ResponseCallback.isAvailable()) {
                            moved = responseCallback.moveTaskToFront(this.lifecycleCallback.homeScreenLauncher.taskId, false, false);
                        } else {
                            moved = responseCallback.moveTaskToFront(this.activity, this.lifecycleCallback.homeScreenLauncher.taskId, false);
                        }
                        if (DEBUG) {
                            String str2 = "moveTaskToFront " + moved + ", taskId=" + this.lifecycleCallback.homeScreenLauncher.taskId;
                        }
                        // Runs after either move call, pairing with getInstance above on this
                        // path.
                        responseCallback.release();
                    }
                    if (DEBUG) {
                        String str3 = "class=" + this.activity + ", swanAppForeground=" + this.lifecycleCallback.homeScreenLauncher.swanAppForeground + ", flag=" + intent.getFlags() + ", ComponentName=" + componentName;
                    }
                }
            }
        }
    }

    /**
     * Registration happens during construction, so lifecycle events flow as soon as it returns.
     * Constructing twice registers two lifecycle callbacks, while the static foregroundCallback
     * points only at the second instance.
     */
    public HomeScreenLauncher(@NonNull Application application) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{application};
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this.application = application;
        LifecycleCallback callback = new LifecycleCallback(this);
        this.lifecycleCallback = callback;
        foregroundCallback = new ForegroundListener(this);
        application.registerActivityLifecycleCallbacks(callback);
    }

    /**
     * Static entry point for foreground changes; it does nothing before any launcher is
     * constructed or after unregister.
     */
    public static void notifyForegroundChanged(boolean isForeground, int taskId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65539, null, new Object[]{Boolean.valueOf(isForeground), Integer.valueOf(taskId)}) == null) {
            ForegroundCallback callback = foregroundCallback;
            if (callback != null) {
                callback.onForegroundChanged(isForeground, taskId);
            }
        }
    }

    /**
     * Clears the static callback whichever instance installed it, then removes only this
     * instance's lifecycle callback from the Application.
     */
    public void unregister() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            foregroundCallback = null;
            this.application.unregisterActivityLifecycleCallbacks(this.lifecycleCallback);
        }
    }
}
