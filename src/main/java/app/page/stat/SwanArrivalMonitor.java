/*
 * Decides and records whether a launch reached a painted first page, judged by its fcp and fmp
 * times. Page changes enter through onSwanPageChange. Route-driven changes stamp paint times and
 * then finish. Other changes may first start the screen-capture check (ArrivalCheckTask, then
 * BitmapCheckTask) and then finish. finishArrival calls checkArrival, which reads the first page's
 * times from getFirstPageState, records arrival or a failure code, and resets the shared volatile
 * fields. Remote switches read through SwanServiceLocator choose which time fields count, and
 * reportUserCancel separately reports exits soon after the click or launch time.
 */
package app.page.stat;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.performance.UbcFlowEvent;

import app.AppConfig;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.host.component.RouteEvent;
import app.delegate.route.time.PageTimeInfo;
import app.game.factory.SwanServiceLocator;
import app.home.launch.ThreadUtils;
import app.log.SwanLog;
import app.page.fragment.PageContext;
import app.performance.FmpRecord;
import app.runtime.SwanAppRuntime;
import host.sdk.miniapp.core.statistic.EventReporter;
import host.sdk.miniapp.core.statistic.StartupStats;
import host.sdk.miniapp.core.statistic.SwanArrivalRecorder;
import host.sdk.miniapp.core.statistic.UbcControl;
import app.stats.error.ErrorInfo;
import app.launch.model.info.LaunchInfo;
import app.swan.lightframe.LightFrameUtil;
import app.debug.settings.AppSwitchState;
import app.swan.apps.core.perf.UbcFlowHelper;

public final class SwanArrivalMonitor {

    public SwanArrivalMonitor() {
    }

    public static boolean DEBUG = AppConfig.DEBUG;

    public static final String TAG = "SwanArrivalMonitor";

    public static final String QUICK_BACKGROUND_FMP_SWITCH = "swan_quick_background_fmp";
    public static final String ARRIVE_PAUSE_SWITCH = "correct_arrive_pause";
    public static final String ARRIVE_WEBVIEW_SWITCH = "correct_arrive_webview";
    public static final String WEBVIEW_FCP_SWITCH = "swan_webView_fcp";
    public static final String FIXED_QUICK_JUMP_SWITCH = "swan_fixed_quick_jump_670";

    /**
     * A user cancel needs a gap strictly between 0 and 1600 ms since the start time; for example
     * 900 ms counts, while 1600 ms does not.
     */
    public static final long USER_CANCEL_WINDOW_MS = 1600L;

    /**
     * Volatile because it is written and read from different threads; compared with the current
     * page URL in isFirstPage and cleared by reset.
     */
    public static volatile String firstPageId = "";
    /**
     * Set false when a route-driven page change stamps paint times, and set back to true by reset
     * after each completed check.
     */
    public static volatile boolean arrivalPending = true;

    public static void onSwanPageChange(boolean isFromRoute) {
        // While the controller reports switching, page changes are ignored entirely, so no arrival
        // check or page-leave record happens.
        if (SwanAppController.getInstance().isSwitching()) {
            return;
        }
        if (DEBUG) {
            String message = "#onSwanPageChange isFromRoute=" + isFromRoute;
        }
        if (isFromRoute) {
            // On a refresh relaunch the route path stops before stamping times or checking
            // arrival.
            if (StartupStats.isRefreshRelaunch()) {
                SwanLog.debug("SwanArrivalMonitor","#onSwanPageChange [return] isFromRoute && isRefreshRelaunch");
                return;
            }
            // Times are stamped before finishArrival so that checkArrival sees fcpTime set and can
            // record arrival.
            reportFirstMeaningfulPaint();
            arrivalPending = false;
            finishArrival();
        } else {
            // The capture check starts only when the "naarrsuccess" launch is allowed, but
            // finishArrival runs either way.
            if (UbcControl.isLaunchAllowed("naarrsuccess")) {
                verifyArrival();
            }
            finishArrival();
            // A page leave is recorded only with the quick-background-fmp switch off and a
            // foreground app present.
            if (!isQuickBackgroundFmpEnabled()) {
                final SwanApp foreground = SwanApp.getForeground();
                if (foreground != null) {
                    StartupStats.recordPageLeave(foreground.getAppInfo());
                }
            }
        }
    }

    /**
     * 设置第一次进入的页面
     *
     * @param url url
     */
    public static void setFirstPageId(String url) {
        firstPageId = url;
    }

    public static boolean isFirstPage(PageContext page) {
        if (page == null) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal, so a null page URL matches only a null
        // firstPageId.
        boolean isEqual = TextUtils.equals(firstPageId, page.getPageUrl());
        if (DEBUG) {
            String message = "FirstPage: " + isEqual;
        }
        return isEqual;
    }

    /**
     * 完成达标
     */
    public static void finishArrival() {
        // markStart comes first; checkArrival then records the outcome and, unless a record
        // already exists, resets the shared state.
        StartupStats.markStart();
        checkArrival();
    }

    public static void reportFirstMeaningfulPaint() {
        long firstMeaningfulPaintTime = System.currentTimeMillis();
        Pair<PageTimeInfo, Integer> firstPageState = getFirstPageState();
        final PageTimeInfo timeInfo = firstPageState.first;
        if (timeInfo == null) {
            return;
        }
        // Taken before any filling, this is true only when this call supplies both times. Example:
        // with fcp 0 and fmp 0, both become now, source becomes "8", and the flag stays true. With
        // fcp 1200 and fmp 0, only fmp is filled and the flag is false.
        boolean isFirstMeaningfulPaint = timeInfo.fcpTime <= 0 && timeInfo.fmpTime <= 0;
        if (timeInfo.fcpTime <= 0) {
            timeInfo.fcpTime = firstMeaningfulPaintTime;
        }

        if (timeInfo.fmpTime <= 0) {
            timeInfo.fmpTime = firstMeaningfulPaintTime;
            timeInfo.source = "8";
        }

        // The startup-flow record is written only for a fully unpainted first page with the
        // fixed-quick-jump switch on, and only into a startup flow that is still open.
        if (!isFirstMeaningfulPaint || !isFixedQuickJumpEnabled()) {
            return;
        }
        PageContext pageContext = SwanAppRuntime.getInstance().getCurrentPage();
        if (!SwanArrivalMonitor.isFirstPage(pageContext)) {
            return;
        }
        HybridUbcFlow naStartup = UbcFlowHelper.getFlow("startup");
        if (naStartup == null || naStartup.isClosed()) {
            return;
        }

        long fmp = timeInfo.fmpTime;
        FmpRecord fmpRecord = new FmpRecord();
        UbcFlowEvent paintEvent = new UbcFlowEvent("na_first_meaningful_paint")
                .setTime(fmp);
        // Both times were unset, so source was just set to "8" above, and that is the page id
        // stored in the record.
        fmpRecord.setPageId(timeInfo.source, false);
        fmpRecord.setFlowEvent(paintEvent, false);
        fmpRecord.setFinished(true);
        naStartup.putExtra("fmp_data_record", fmpRecord);

        if (DEBUG) {
            UbcFlowEvent naStartEvent = naStartup.getEvent("naStart");
            SwanLog.debug("correct670_correct", fmp - naStartEvent.getTime());
        }
    }

    public static void checkArrival() {
        // An existing recorder entry is flushed and the method returns without calling reset.
        if (SwanArrivalRecorder.isRecorded()) {
            SwanArrivalRecorder.flush();
            return;
        }
        // A recorded arrival also ends the check early, again without reset.
        if (StartupStats.isArrivalRecorded()) {
            return;
        }
        boolean isUseLightFrame = LightFrameUtil.isLiteFrameActive();

        Pair<PageTimeInfo, Integer> pageTimeInfo = getFirstPageState();

        PageTimeInfo timeInfo = pageTimeInfo.first;
        boolean arrivalMatch = timeInfo != null;
        if (arrivalMatch) {
            // With the webview-fcp switch on, either fcp or fmp counts as arrival; with it off,
            // only fcp does.
            if (isWebViewFcpEnabled()) {
                arrivalMatch = timeInfo.fcpTime > 0 || timeInfo.fmpTime > 0;
            } else {
                arrivalMatch = timeInfo.fcpTime > 0;
            }
        }
        if (arrivalMatch) {
            StartupStats.recordArrival(timeInfo, isUseLightFrame);
        } else {
            int errorCode;
            // With no times, the code comes from getFirstPageState (5, 6, 7, 8, 9 or 14). With
            // times present, it is 12 when startTime was never set, and 1 otherwise.
            if (timeInfo == null) {
                errorCode = pageTimeInfo.second;
            } else {
                errorCode = timeInfo.startTime <= 0 ? 12 : 1;
            }
            long arriveFailTime = System.currentTimeMillis();
            LaunchInfo appInfo = SwanAppController.getInstance().getLaunchInfo();
            // The failure is written both as an "arrivefail" event and through
            // recordArriveFailure, and both use the same timestamp.
            StartupStats.recordArriveEvent(appInfo, "arrivefail", arriveFailTime, errorCode);
            StartupStats.recordArriveFailure(errorCode, arriveFailTime);
        }
        SwanArrivalMonitor.reset();
    }

    public static void verifyArrival() {
        // Once a naarrfail has been recorded, later page changes skip the capture check.
        if (StartupStats.isNaArrivalFailRecorded()) {
            return;
        }

        PageContext visibleSwanPage = SwanAppRuntime.getInstance().getCurrentPage();
        if (visibleSwanPage == null) {
            LaunchInfo swanAppInfo = SwanAppController.getInstance().getLaunchInfo();
            StartupStats.recordArriveEvent(swanAppInfo, "naarrfail",
                    System.currentTimeMillis(), 6);
            return;
        }

        // A page other than the first goes straight to the fallback launch record; only the first
        // page gets the capture check, keyed by its URL.
        if (!SwanArrivalMonitor.isFirstPage(visibleSwanPage)) {
            reportFallbackFailure();
        } else {
            final String pageId = visibleSwanPage.getPageUrl();
            scheduleArrivalCheck(pageId);
        }
    }

    public static void scheduleArrivalCheck(String pageId) {
        ThreadUtils.post(new ArrivalCheckTask(pageId));
    }

    public static void reportUserCancel() {
        // Reported at most once: the method is skipped after an arrival or a quick-cancel record.
        if (StartupStats.isArrivalRecorded() || StartupStats.isUserQuickCancelRecorded()) {
            if (DEBUG) {
                String message = "doUserCancelReport isArrivalRecorded:"
                        + StartupStats.isArrivalRecorded()
                        + ";isUserQuickCancelRecorded:"
                        + StartupStats.isUserQuickCancelRecorded();
            }
            return;
        }
        boolean paintFinish = false;
        Pair<PageTimeInfo, Integer> firstPageState = getFirstPageState();
        PageTimeInfo timeInfo = firstPageState.first;
        if (timeInfo != null) {
            paintFinish = timeInfo.fmpTime > 0;
        }
        // A set fmp time means the page already painted, so leaving it is not treated as a cancel.
        if (paintFinish) {
            return;
        }
        LaunchInfo swanAppInfo = SwanAppController.getInstance().getLaunchInfo();
        String appId = swanAppInfo.getAppId();
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        final Bundle launchBundle = swanAppInfo.getLaunchBundle();
        // The start is the bundle's click_time when positive, otherwise launch_time from the
        // launch info. Example: click_time 10000 and now 10900 give recordTime 900, which is
        // inside the window.
        long clickTime = launchBundle == null
                ? 0 : launchBundle.getLong("click_time", 0);
        final long startTime = clickTime > 0
                ? clickTime : swanAppInfo.getLong("launch_time", 0L);
        long recordTime = System.currentTimeMillis() - startTime;

        if (DEBUG) {
            String message = "doUserCancelReport recordTime=" + recordTime + "; clickTime=" + clickTime
                    + "; startTime=" + startTime;
        }

        // A quick exit right after launch counts as a user cancel
        if (recordTime > 0 && recordTime < USER_CANCEL_WINDOW_MS) {
            StartupStats.setUserCancelRecorded(true);
            ErrorInfo errInfo = new ErrorInfo();
            errInfo.appKey = EventReporter.normalizeId(swanAppInfo.getSource());
            errInfo.setAppVersion(swanAppInfo.getVersion());
            errInfo.appId = appId;
            // Remote debug, detected from the debug key, wins over local debug; otherwise the app
            // frame type is reported as text.
            if (AppSwitchState.isRemoteDebug(swanAppInfo.getDebugKey())) {
                errInfo.debugMode = "remote-debug";
            } else if (AppSwitchState.isLocalDebug()) {
                errInfo.debugMode = "local-debug";
            } else {
                errInfo.debugMode = String.valueOf(swanAppInfo.getAppFrameType());
            }

            errInfo.eventType = "launch";
            errInfo.launchMode = "usercancel";
            errInfo.duration = String.valueOf(recordTime);
            if (launchBundle != null) {
                errInfo.setUbcData(launchBundle.getString("ubc"));
            }
            errInfo.setExtra(EventReporter.normalizeExtra(swanAppInfo.getExtraInfo()));
            EventReporter.report(errInfo);
        }
    }

    /**
     * 是否启用固定快进
     *
     * @return true 启用
     */
    public static boolean isFixedQuickJumpEnabled() {
        // Each switch getter passes false as the fallback, so a switch missing from the config
        // reads as off.
        return SwanServiceLocator.getSwitchConfig()
                .getSwitch(FIXED_QUICK_JUMP_SWITCH, false);
    }

    /**
     * 是否启用Arrive是补充逻辑
     *
     * @return true 启用
     */
    public static boolean isArrivePauseEnabled() {
        return SwanServiceLocator.getSwitchConfig()
                .getSwitch(ARRIVE_PAUSE_SWITCH, false);
    }

    /**
     * Time info of the first page paired with a failure code (0 when the previous route's times are usable).
     */
    public static Pair<PageTimeInfo, Integer> getFirstPageState() {
        // Failure codes mirror which lookup came back null: 5 for the frame, 6 for the current
        // page and 7 for the route event.
        if (SwanAppRuntime.getInstance().getFrame() == null) {
            return Pair.create(null, 5);
        }
        PageContext visibleSwanPage = SwanAppRuntime.getInstance().getCurrentPage();
        if (visibleSwanPage == null) {
            return Pair.create(null, 6);
        }
        RouteEvent event = visibleSwanPage.getRouteEvent();
        if (event == null) {
            return Pair.create(null, 7);
        }

        // With the webview switch on, the previous route's times are returned with code 0 only
        // when they count as painted. Otherwise the current event's times return with 14 (previous
        // unpainted) or 8 (no previous), or null with 9 (previous has no times). With the switch
        // off, the previous route's times always carry 9 and the current times carry 8.
        RouteEvent previousRoute = event.getPrevious();
        if (isArriveWebviewEnabled()) {
            if (previousRoute != null) {
                final PageTimeInfo t = previousRoute.getTimeInfo();
                if (t == null) {
                    return Pair.create(t, 9);
                }
                boolean timeNegative;
                // Example: fmp 0 and fcp 500 count as painted with webview-fcp on, but give code
                // 14 with it off, since both times must then be set.
                if (isWebViewFcpEnabled()) {
                    timeNegative = (t.fmpTime <= 0 && t.fcpTime <= 0);
                } else {
                    timeNegative = (t.fmpTime <= 0 || t.fcpTime <= 0);
                }
                if (timeNegative) {
                    return Pair.create(event.getTimeInfo(), 14);
                }
                return Pair.create(t, 0);
            } else {
                return Pair.create(event.getTimeInfo(), 8);
            }
        } else {
            if (previousRoute != null) {
                return Pair.create(previousRoute.getTimeInfo(), 9);
            } else {
                return Pair.create(event.getTimeInfo(), 8);
            }
        }
    }

    public static boolean isQuickBackgroundFmpEnabled() {
        return SwanServiceLocator.getSwitchConfig()
                .getSwitch(QUICK_BACKGROUND_FMP_SWITCH, false);
    }

    public static boolean isArriveWebviewEnabled() {
        return SwanServiceLocator.getSwitchConfig()
                .getSwitch(ARRIVE_WEBVIEW_SWITCH, false);
    }

    public static boolean isWebViewFcpEnabled() {
        return SwanServiceLocator.getSwitchConfig()
                .getSwitch(WEBVIEW_FCP_SWITCH, false);
    }

    public static boolean isArrivalPending() {
        return arrivalPending;
    }

    /**
     * Entry point used by BitmapCheckTask when the parser rejects the bitmap.
     */
    public static void runFallback() {
        reportFallbackFailure();
    }

    public static void reportFallbackFailure() {
        // When there is no current app, null is passed as the launch info.
        StartupStats.recordLaunch(SwanApp.getCurrent() != null ? SwanApp.getCurrent().getLaunchInfo() : null);
    }

    public static void reset() {
        // Restores the start-of-launch state so that the next launch compares against a fresh
        // first page.
        firstPageId = "";
        arrivalPending = true;
    }

    /**
     * Does nothing.
     */
    public static void noop() {
    }
}
