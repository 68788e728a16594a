/*
 * Keeps a pool of preloaded light-frame web widgets, plus a keyed map that passes one widget from
 * the launch step to the page that shows it. prepareFrame drives a launch. It calls
 * LightFrameUtil.launchLightFrame, and attachWidget then takes a widget from obtainWidget, stores
 * it with putWidget under a key built from the page path and pushes the light_frame page. A
 * PrepareTask is then posted to start the runtime. Each obtainWidget call schedules a PreloadTask
 * two seconds later, which refills the pool through preloadWidget. The pool and the map each have
 * their own lock, and every method first offers the call to the static interceptor.
 */
package app.lightframe;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.runtime.config.SwanAppConfigData;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.AppConfig;
import app.host.api.AppInfo;
import app.runtime.SwanAppController;
import app.swan.apps.core.perf.UbcFlowHelper;
import app.frame.ActivityListener;
import app.core.page.InterceptRequest;
import app.swan.lightframe.LightFrameUtil;
import app.swan.apps.core.file.SwanAppFileUtils;
import app.log.SwanLog;
import app.page.stat.SwanArrivalMonitor;
import app.navigation.PageRouteHelper;
import app.runtime.SwanAppRuntime;
import app.game.factory.SwanServiceLocator;
import app.home.launch.ThreadUtils2;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class LightFrameManager {
    public static final String TAG = "SwanAppLightFrameManager";
    public static boolean DEBUG;
    /**
     * When non-null, each method first hands its call to this interceptor with a numeric code, and
     * a non-null result is returned or taken as handled in place of the method body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Widgets passed from attachWidget to the page, keyed by joined base dir, page path and
     * suffix; guarded by mapLock, and a null key is stored and read as the empty string.
     */
    public Map<String, LightFrameWebWidget> widgetsByName;
    /**
     * Preloaded widgets waiting for reuse, guarded by poolLock; obtainWidget takes from index 0
     * and preloadWidget adds only after finding it empty.
     */
    public ArrayList<LightFrameWebWidget> widgetPool;
    public Object poolLock;
    public Object mapLock;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1497086575, "Lg/c/f0/c/k1/b;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Flag bit 1 means the interceptor handled class setup, so DEBUG keeps its
                    // default of false.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497086575, "Lg/c/f0/c/k1/b;");
                        break init;
                    }
                }
            }
            // Copied once at class load, so later changes to AppConfig.DEBUG are not seen here.
            DEBUG = AppConfig.DEBUG;
        }
    }

    /**
     * If the interceptor's flag bit 1 is set, it runs the body in place and returns early, so the
     * fields below are not assigned here.
     */
    public LightFrameManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // TreeMap with natural ordering rejects null keys, which is why takeWidget and putWidget
        // map a null key to the empty string.
        widgetsByName = new TreeMap<>();
        widgetPool = new ArrayList<>();
        poolLock = new Object();
        mapLock = new Object();
    }

    /**
     * Returns the single shared instance, built when SingletonHolder is first initialised; class
     * initialisation runs once, so concurrent first calls still get one object.
     */
    public static LightFrameManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65542, null);
            if (result != null) {
                return (LightFrameManager) result.objValue;
            }
        }
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static LightFrameManager instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(113826610, "Lg/c/f0/c/k1/b$c;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(113826610, "Lg/c/f0/c/k1/b$c;");
                            break init;
                        }
                    }
                }
                // Skipped when the interceptor's flag bit 1 is set, which leaves instance null for
                // getInstance.
                instance = new LightFrameManager();
            }
        }

        public SingletonHolder() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                    return;
                }
            }
        }
    }

    /**
     * Removes and returns the widget under key, so a stored widget is handed out only once;
     * returns null when nothing is stored, and a null key reads the empty-string entry.
     */
    public LightFrameWebWidget takeWidget(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, key);
            if (result != null) {
                return (LightFrameWebWidget) result.objValue;
            }
        }
        synchronized (mapLock) {
            if (key == null) key = "";
            LightFrameWebWidget widget = widgetsByName.get(key);
            if (widget != null) {
                widgetsByName.remove(key);
            }
            return widget;
        }
    }

    /**
     * Stores widget under key and replaces any earlier widget for the same key; a null widget is
     * stored as given, and takeWidget then returns null for it.
     */
    public void putWidget(String key, LightFrameWebWidget widget) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048581, this, key, widget) != null) {
            return;
        }
        synchronized (mapLock) {
            if (key == null) key = "";
            widgetsByName.put(key, widget);
        }
    }

    /**
     * Returns a ready widget: the oldest pooled one if it exists and its web view is alive,
     * otherwise a new one built on resolveContext(context). On the body path it never returns
     * null, because the fallback is always a fresh construction.
     */
    public LightFrameWebWidget obtainWidget(@Nullable Activity context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, context);
            if (result != null) {
                return (LightFrameWebWidget) result.objValue;
            }
        }
        LightFrameWebWidget widget = null;
        synchronized (poolLock) {
            if (!widgetPool.isEmpty()) {
                // Index 0 is the longest-waiting widget, since preloadWidget appends at the end.
                widget = widgetPool.get(0);
            }
            if (widget != null) {
                widgetPool.remove(0);
                if (context != null) {
                    // Attaching happens under poolLock, so no other caller can take this widget
                    // before it is bound to the activity.
                    widget.attachActivity(context);
                }
                SwanLog.d(TAG, "getPreloadLightFrameWidget = " + widget);
            }
        }

        // A preloaded widget whose web view is already destroyed cannot be reused
        if (widget != null && widget.isWebViewDestroyed()) {
            // The widget was already removed from the pool above, so dropping the reference
            // discards it.
            widget = null;
        }

        if (widget == null) {
            long st = System.currentTimeMillis();
            Context ctx = resolveContext(context);
            widget = new LightFrameWebWidget(ctx);
            if (DEBUG) {
                long et = System.currentTimeMillis();
                String message = "getPreloadLightFrameWidget newOne:" + widget + ";time cost:" + (et - st);
            }
        }

        // Refill the pool shortly after a widget has been handed out
        ThreadUtils2.postDelayed(new PreloadTask(this), 2000L);

        // The refill is posted on every call, including when the pool had a widget; preloadWidget
        // returns at once if the pool is no longer empty when the task runs.
        return widget;
    }

    /**
     * Adds one new widget to the pool only if the pool was empty when checked. Construction runs
     * outside poolLock, so obtainWidget is not blocked while the web view is built.
     */
    public void preloadWidget(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, context) != null) {
            return;
        }
        synchronized (poolLock) {
            if (!widgetPool.isEmpty()) {
                return;
            }
        }
        long st = System.currentTimeMillis();
        Context ctx = resolveContext(context);
        LightFrameWebWidget widget = new LightFrameWebWidget(ctx);
        long et = System.currentTimeMillis();
        SwanLog.d(TAG, "preloadLightFrameWebWidget:" + widget + ";time cost:" + (et - st));
        synchronized (poolLock) {
            widgetPool.add(widget);
        }
        SwanLog.d(TAG, "preloadLightFrameWebWidget end");
    }

    /**
     * Chooses the context a widget is built on. A null context, or an Activity that is finishing,
     * falls back to the app context from SwanServiceLocator; any other context is returned
     * unchanged.
     */
    public static Context resolveContext(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, context);
            if (result != null) {
                return (Context) result.objValue;
            }
        }
        if (context == null) {
            context = SwanServiceLocator.getAppContext();
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                context = SwanServiceLocator.getAppContext();
            }
        }
        return context;
    }

    /**
     * Clears the map and then the pool, each under its own lock and never both at once;
     * PreloadTasks already posted can still refill the pool afterwards.
     */
    public void clearWidgets() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        synchronized (mapLock) {
            widgetsByName.clear();
        }
        synchronized (poolLock) {
            widgetPool.clear();
        }
    }

    /**
     * attachWidget runs on the calling thread before the PrepareTask is posted, so the first page
     * push is committed before the runtime start is even queued.
     */
    public void prepareFrame(@NonNull AppInfo appInfo, @NonNull SwanAppFileUtils.SwanFrameConfig frameConfig) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048580, this, appInfo, frameConfig) != null) {
            return;
        }
        LightFrameUtil.launchLightFrame();
        attachWidget(appInfo, frameConfig);
        ThreadUtils2.post(new PrepareTask(this, appInfo, frameConfig));
    }

    /**
     * Returns without effect when frameConfig has no appConfig, or when there is no activity or
     * activity listener, or the listener is finishing. Otherwise it stores a widget under the page
     * key before pushing the light_frame page, so the page can find it under that same key.
     */
    private void attachWidget(AppInfo appInfo, SwanAppFileUtils.SwanFrameConfig frameConfig) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65540, this, appInfo, frameConfig) != null) {
            return;
        }
        final SwanAppRuntime runtime = SwanAppRuntime.getInstance();
        SwanAppConfigData appConfig = frameConfig.appConfig;
        if (appConfig == null) {
            return;
        }
        String url = PageRouteHelper.buildPageUrl(runtime, appInfo, appConfig);

        ActivityListener activityListener = SwanAppController.getInstance().getActivityListener();
        Activity activity = SwanAppController.getInstance().getActivity();

        if (activityListener == null || activityListener.isFinishing() || activity == null) {
            return;
        }

        SwanAppController.getInstance().getFrameManager().setPendingLaunch(true);
        InterceptRequest interceptRequest = InterceptRequest.create(url, runtime.getRuntimeConfig());
        // This key must match the one used to look the widget up later, so both sides must join
        // the same three request parts in the same order.
        String key = ThreadUtils2.joinPath(interceptRequest.baseDir, interceptRequest.pagePath, interceptRequest.suffix);

        LightFrameWebWidget preloadLightFrameWidget = LightFrameManager.getInstance().obtainWidget(activity);
        LightFrameManager.getInstance().putWidget(key, preloadLightFrameWidget);

        // The widget's web view id is registered as the first page for arrival monitoring.
        SwanArrivalMonitor.setFirstPageId(preloadLightFrameWidget.getWebViewId());
        PageRouteHelper.reportNavigation(appInfo, frameConfig, "light_frame", url);
        UbcFlowHelper.beginFlow(appInfo, false);
        // The first page opens in the frame: its light-frame page takes the widget kept under the
        // key (the package folder is the page's frame type).
        interceptRequest.frameType = interceptRequest.baseDir;
        runtime.getComponentHolder().beginTransaction().setCustomAnimations(0, 0)
                .pushPage("light_frame", interceptRequest).commit();
    }
}
