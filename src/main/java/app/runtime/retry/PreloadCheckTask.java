/*
 * Decides what happens to a preloaded app: stop at once, start its target page on a ready route
 * event, or fall back to light-frame prefetch. It stops early when the preload policy is enabled,
 * no launch URL is set and the app is unsupported. If the current app is not running and tryLaunch
 * fails, it resolves the target route, checks the runtime type and page category, and reports
 * error codes. In that case it starts the page only for a main-category route with a matching
 * route event. Every other path reports 20 and passes the app to LightFramePrefetchManager.
 */
package app.runtime.retry;

import android.text.TextUtils;

import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.swan.apps.core.base.preload.policy.PreloadPolicy;
import app.swan.apps.core.host.SwanAppRuntime;
import app.swan.apps.core.launch.info.AppInfo.SwanAppInfo;
import app.lightframe.prefetch.LightFramePrefetchManager;
import app.swan.apps.core.message.event.RouteEvent;
import app.navigation.PageRouteHelper;
import com.baidu.swan.apps.runtime.config.SwanAppConfigData;

/**
 * 检查目标页面并在可行时直接启动，否则交给轻框架预取
 */
public class PreloadCheckTask implements Runnable {
    public final LiteRuntime liteRuntime;
    public final SwanApp swanApp;

    public PreloadCheckTask(LiteRuntime liteRuntime, SwanApp swanApp) {
        this.liteRuntime = liteRuntime;
        this.swanApp = swanApp;
    }

    @Override
    public void run() {
        // All three conditions must hold to return here; with the policy disabled, for example,
        // execution always goes on to the running check.
        if (PreloadPolicy.isEnabled() &&
                TextUtils.isEmpty(SwanAppRuntime.getInstance().getLaunchUrl())
                && !PreloadPolicy.isSupported(swanApp)) {
            LiteRuntime.isLaunchLightFrame();
            return;
        }
        if (!SwanAppController.getInstance().getCurrentApp().isRunning()) {
            LiteRuntime runtime = LiteRuntime.getInstance();
            SwanAppInfo swanAppInfo = swanApp.getLaunchInfo();
            SwanAppConfigData config = swanApp.getConfig();
            // Both a successful tryLaunch and an already running current app skip this block and
            // reach the prefetch fallback at the end.
            if (!runtime.tryLaunch(swanAppInfo, config, false)) {
                String targetRoute = PageRouteHelper.getTargetRoute(SwanAppRuntime.getInstance(),
                        swanApp.getPageParams(), swanApp.getConfig());
                int type = PreloadPolicy.getRuntimeType(targetRoute);
                // A runtime that does not accept the route's type reports 11 and ends the task.
                if (!LiteRuntime.checkRuntimeType(liteRuntime, type)) {
                    PreloadErrorReporter.report(11);
                    return;
                }
                SwanAppConfigData configData = swanApp.getConfig();
                String category = configData != null ? configData.d(targetRoute) : null;
                boolean isMain = "main".equals(category);
                // Example: category "main" gives 0, so nothing is reported; a null config or a
                // null category gives 12; any other category gives 13.
                int errorCode = category == null ?
                        12
                        : (isMain ? 0 : 13);
                if (errorCode != 0) {
                    PreloadErrorReporter.report(errorCode);
                }
                RouteEvent routeEvent = null;
                // Type 0 takes the main route event and type 1 the slave one; any other type
                // leaves routeEvent null.
                if (type == 0 && LiteRuntime.getMainRouteEvent(liteRuntime) != null){
                    routeEvent = LiteRuntime.getMainRouteEvent(liteRuntime);
                }else if (type == 1 &&
                        LiteRuntime.getSlaveRouteEvent(liteRuntime) != null) {
                    routeEvent = LiteRuntime.getSlaveRouteEvent(liteRuntime);
                }
                // Without a route event for this type, the task ends after any category report,
                // with no page started.
                if (routeEvent == null) {
                    return;
                }
                // Only a main-category route starts the page. A null config reports 15 on top of
                // the earlier 12. A non-main category with a config ends here after its 13 report.
                if (isMain && swanApp.getConfig() != null) {
                    liteRuntime.startPage(swanApp, routeEvent, targetRoute, "" ,true);
                } else if (swanApp.getConfig() == null) {
                    PreloadErrorReporter.report(15);
                }
                // This branch always returns, so it never reaches the prefetch fallback below.
                return;
            }
        }
        PreloadErrorReporter.report(20);
        LightFramePrefetchManager.getInstance().prefetch(swanApp.getLaunchInfo(), swanApp.getConfig());
    }
}
