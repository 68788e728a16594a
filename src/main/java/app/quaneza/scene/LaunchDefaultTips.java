/*
 * Builds and caches the default launch tip text from the scene name, record path, network status
 * description and record hash. load queues a network probe whose ResultListener writes the text
 * into cachedValue and hands it to the caller. Once more than 6000 ms have passed since
 * construction and a text is cached, load returns that text at once without probing. startTimer
 * schedules a CacheTimeoutTask that calls load(null) after 6000 ms, so a tip is cached ahead of
 * need; stopTimer or a later startTimer cancels it. Each method first offers the call to the Titan
 * interceptor in $ic.
 */
package app.quaneza.scene;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.AppConfig;
import app.quaneza.monitor.config.LaunchConfig;
import app.quaneza.monitor.config.SceneInfo;
import app.quaneza.monitor.data.DataRecord;
import app.quaneza.monitor.data.DataStore;
import app.quaneza.monitor.network.RequestQueue;
import app.home.launch.callback.ResultCallback;
import java.util.Timer;

public class LaunchDefaultTips {
    /**
     * isExpired and startTimer both use this same 6000 ms as a literal.
     */
    public static final long TIMEOUT_MS = 6000L;
    // Titan hotfix hooks
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Empty until the first probe result arrives; ResultListener writes it through setCachedValue.
     */
    public String cachedValue;
    public DataStore dataStore;
    public RequestQueue loader;
    public LaunchConfig config;
    /**
     * Set by startTimer and cleared only by cancelTimer.
     */
    public Timer timer;
    /**
     * Construction time; the expiry window counts from here, not from startTimer.
     */
    public long startTime;
    public static final String tag = "SceneLaunchDefaultTips";
    public static boolean debugEnabled;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1559092296, "Lg/c/f0/c/e0/i/h/c;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1559092296, "Lg/c/f0/c/e0/i/h/c;");
                } else {
                    debugEnabled = AppConfig.DEBUG;
                }
            } else {
                debugEnabled = AppConfig.DEBUG;
            }
        } else {
            debugEnabled = AppConfig.DEBUG;
        }
    }

    /**
     * ResultListener uses these static accessors to write and read the cached text; setCachedValue
     * returns the value it stored.
     */
    public static String setCachedValue(LaunchDefaultTips x0, String x1) {
        x0.cachedValue = x1;
        return x1;
    }

    public static String cachedValueOf(LaunchDefaultTips x0) {
        return x0.cachedValue;
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public LaunchDefaultTips() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.cachedValue = "";
        this.startTime = System.currentTimeMillis();
        this.loader = new RequestQueue();
        this.dataStore = DataStore.getInstance();
        this.config = LaunchConfig.getInstance();
    }

    /**
     * Returns the empty string while no probe has finished.
     */
    public String getCachedValue() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return this.cachedValue;
    }

    public void load(@Nullable final ResultCallback<String> callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, callback) == null) {
            // Past the timeout, a tip computed earlier is handed out as is
            if (isExpired() && !TextUtils.isEmpty(this.cachedValue)) {
                // With an expired window and cached text but a null callback, load returns without
                // doing anything.
                if (callback != null) {
                    callback.onResult(this.cachedValue);
                    return;
                }
                return;
            }
            // Otherwise a new probe is queued, for example on a load at t=5000 after construction
            // at t=0, or when nothing is cached. The callback, if any, runs when the probe's
            // status arrives.
            SceneInfo sceneInfo = this.config.getSceneInfo();
            DataRecord record = this.dataStore.getRecord();
            this.loader.add(new ResultListener(this, sceneInfo, record, callback));
        }
    }

    public void startTimer() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            boolean debug = debugEnabled;
            // Cancelling first keeps at most one pending task; the new task fires once, 6000 ms
            // from now.
            cancelTimer();
            this.timer = new Timer();
            this.timer.schedule(new CacheTimeoutTask(this), 6000L);
        }
    }

    public void stopTimer() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            cancelTimer();
        }
    }

    private boolean isExpired() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65541, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The test is strictly greater, so at exactly 6000 ms elapsed the cached tip is not yet
        // used.
        return System.currentTimeMillis() - this.startTime > 6000;
    }

    private void cancelTimer() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65542, this) == null) {
            Timer timer = this.timer;
            if (timer != null) {
                // Timer.cancel discards tasks that have not run. A cancelled Timer cannot schedule
                // again, so the field is cleared and startTimer creates a new one.
                timer.cancel();
                this.timer = null;
            }
        }
    }
}
