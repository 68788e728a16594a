/*
 * Decides whether a mini-app page can be shown in the lightweight "lite" frame and finds its HTML,
 * and collects helpers used around that frame: switch and runtime checks, launch statistics, URL
 * and MIME helpers, and status-bar config. canUseLiteFrame checks in this order: debug override,
 * config present, global switch, app support, lite directory, page-level html/json pair, block
 * state, optional runtime readiness, and finally a page resolved from the app config.
 * isLiteFrameAvailable runs the same gate without the readiness check. Page lookups try
 * getLiteHtmlPath first and then LitePageResolver, and both return "" when nothing fits.
 */
package app.swan.lightframe;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.runtime.config.SwanAppConfigData;
import com.baidu.swan.pms.model.PMSAppInfo;

import app.route.SchemeCallback;
import app.AppConfig;
import app.platform.mini.apps.pkg.support.FrameMtjChecker;
import app.navigation.LitePageResolver;
import app.debug.settings.AppSwitchState;
import app.embed.page.manager.ComponentHolder;
import app.page.fragment.SwanAppLightFrameWebFragment;
import app.runtime.retry.LiteRuntime;
import app.swan.apps.core.framework.mode.RuntimeMode;
import app.runtime.SwanAppRuntime;
import app.launch.model.info.LaunchInfo;
import app.lightframe.LightFrameWebWidget;
import app.log.SwanLog;
import app.runtime.SwanAppController;
import app.swan.apps.core.runtime.config.ConfigFileReader;
import app.game.factory.SwanServiceLocator;
import host.sdk.miniapp.core.statistic.EventReporter;
import app.stats.error.ErrorInfo;
import app.home.launch.JsonUtils;
import app.home.launch.ThreadUtils2;
import app.swan.webview.frame.BaseWebWidget;
import app.util.device.IoUtils;

import java.io.File;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lightweight Framework Toolkit
 */
public class LightFrameUtil {

    public static final String TAG = "SwanAppLightFrameUtil";

    /**
     * Read from AppConfig once when the class loads; it gates the debug override in
     * canUseLiteFrame and the building of debug-only messages.
     */
    public static boolean debugEnabled = AppConfig.DEBUG_ENABLED;

    /** 轻运营总开关,默认关闭*/
    public static final String SWITCH_LITE_ENABLE = "swan_lite_enable";

    /** light frame页面根目录*/
    public static final String LITE_PATH = "swan/lite";

    public  static final String PRELOAD_HOST = "http://preload.lite.example";

    /**
     * Matched exactly by isFakeWebviewJs and embedded in the debug page through getFakeWebviewUrl.
     */
    public static final String FAKE_WEBVIEW_JS_URL = "http://miniapps.example/fake/lite-webview/index.js";

    /**
     * The fallback guessMimeType returns when the file name yields no type.
     */
    public static final String JS_MIME_TYPE = "application/javascript";

    /** json viewMode*/
    public static final String VIEW_MODE_LITE = "lite";

    /**
     * getLiteHtmlPath appends both suffixes to the same base name and requires both files to
     * exist.
     */
    public static final String HTML_SUFFIX = ".html";

    public static final String JSON_SUFFIX = ".json";

    /**
     * LightFrameWebWidget是否可用
     * @param pagePath 页面路径
     * @param appId appId
     * @param pageUrl pageUrl
     * @param configData configData
     * @return 是否可用
     */
    public static boolean isLiteFrameAvailable(String pagePath, String appId,
                                               String pageUrl, SwanAppConfigData configData) {
        // Passes false for checkFrameState, so this result ignores whether the runtime is ready
        // yet.
        return canUseLiteFrame(pagePath, appId, pageUrl, configData, false);
    }

    /**
     * 获取对应的lite frame页面路径
     * @param pagePath 页面路径
     * @param appId appId
     * @param pageUrl pageUrl
     * @param configData configData
     * @return lite frame页面路径
     */
    public static String getLightFramePageFilePath(String pagePath, String appId,
                                                   String pageUrl, SwanAppConfigData configData) {
        // Every exit returns either a non-empty path or "", never null, so callers test the result
        // with TextUtils.isEmpty.
        if (configData == null ||
                TextUtils.isEmpty(pagePath) || TextUtils.isEmpty(appId)) {
            return "";
        }

        // A page-level html with a lite json beside it takes precedence over the app-wide page
        // named in the config.
        String litePage = getLiteHtmlPath(pagePath, pageUrl);
        if (!TextUtils.isEmpty(litePage)) {
            return litePage;
        }

        // Otherwise the page name comes from the app config and is resolved against pagePath. For
        // example, pagePath /a/b and litePage x.html give /a/b/x.html, and so does pagePath /a/b/.
        litePage = LitePageResolver.resolvePage(appId, configData);
        if (TextUtils.isEmpty(litePage)) {
            return "";
        }
        File file;
        if (pagePath.endsWith(File.separator)) {
            file = new File(pagePath + litePage);
        } else {
            file = new File(pagePath + File.separator + litePage);
        }
        if (debugEnabled) {
            String message = "getLightFramePageFilePath baseUrl: " + pagePath
                    + ",litePage: " + litePage + ",file exist:" + file.exists();
        }
        // A configured page that is missing on disk counts as unavailable.
        if (!file.exists()) {
            return "";
        }
        return file.getPath();
    }

    /**
     * 运行时是否支持 light frame
     * @return 是否支持
     */
    public static boolean isLiteRuntimeSupported() {
        // Both the lite block flag and the runtime mode must allow lite.
        return !LiteRuntime.getInstance().isLiteBlocked()  && !RuntimeMode.getInstance().isDisabled();
    }

    /**
     * light frame 开关
     * @return 是否开启
     */
    public static boolean isLiteSwitchOn() {
        // Off the main thread the switch is read from settings as well, defaulting to off.
        if (!ThreadUtils2.isMainThread()) {
            return SwanServiceLocator.getSwitchConfig().getSwitch(SWITCH_LITE_ENABLE, false);
        }
        return SwanServiceLocator.getSwitchConfig().getSwitch(SWITCH_LITE_ENABLE, false);
    }

    /**
     * light frame 是否在使用中
     * @return 是否开启
     */
    public static boolean isLiteFrameActive() {
        // True only while the runtime's current page is a light-frame web fragment; a null page
        // also gives false.
        return SwanAppRuntime.getInstance().getCurrentPage() instanceof SwanAppLightFrameWebFragment;
    }

    /**
     * 上报 lite 启动数据
     */
    public static void launchLightFrame() {
        // The launch info is dereferenced without a check, so it must be non-null when this is
        // called.
        LaunchInfo sessionInfo = SwanAppController.getInstance().getLaunchInfo();
        ErrorInfo info = new ErrorInfo();
        info.appId = EventReporter.normalizeId(sessionInfo.getAppId());
        info.setAppVersion(sessionInfo.getAppVersion());
        info.eventType = "launch";
        info.launchMode = "lite";
        // Debug mode priority is remote debug by the launch's debug key, then local debug, and
        // otherwise the launch source.
        if (AppSwitchState.isRemoteDebug(sessionInfo.getDebugKey())) {
            info.debugMode = "remote-debug";
        } else if (AppSwitchState.isLocalDebug()) {
            info.debugMode = "local-debug";
        } else {
            info.debugMode = sessionInfo.getSource();
        }
        info.fillFromSession(sessionInfo);
        // The launch bundle may be null, and in that case the ubc value is skipped.
        Bundle bundle = sessionInfo.getLaunchBundle();
        if (bundle != null) {
            info.setExtra(bundle.getString("ubc"));
        }
        info.setExtra(EventReporter.normalizeExtra(sessionInfo.getExtraInfo()));
        SwanLog.debug(TAG, "launchLightFrame");
        EventReporter.report(info);
    }

    /**
     * 上报 core ready & 轻运营实际分配时间
     * @param dispatchCoreReady 分配时间
     */
    public static void launchOnCoreReady(long dispatchCoreReady) {
        // Reports the same launch event as launchLightFrame but with launchMode coreready, plus
        // two timing extras. These are the runtime's recorded core-ready time and the caller's
        // dispatch time, both as strings.
        LaunchInfo sessionInfo = SwanAppController.getInstance().getLaunchInfo();
        ErrorInfo info = new ErrorInfo();
        info.appId = EventReporter.normalizeId(sessionInfo.getAppId());
        info.setAppVersion(sessionInfo.getAppVersion());
        info.eventType = "launch";
        info.launchMode = "coreready";
        if (AppSwitchState.isRemoteDebug(sessionInfo.getDebugKey())) {
            info.debugMode = "remote-debug";
        } else if (AppSwitchState.isLocalDebug()) {
            info.debugMode = "local-debug";
        } else {
            info.debugMode = sessionInfo.getSource();
        }
        info.fillFromSession(sessionInfo);
        Bundle bundle = sessionInfo.getLaunchBundle();
        if (bundle != null) {
            info.setExtra(bundle.getString("ubc"));
        }
        info.putExtra("coreready",
                String.valueOf(LiteRuntime.getInstance().coreReadyTime));
        info.putExtra("dispatchcore",
                String.valueOf(dispatchCoreReady));
        info.setExtra(EventReporter.normalizeExtra(sessionInfo.getExtraInfo()));
        EventReporter.report(info);
    }

    /**
     * 当前页面是否适合使用 light frame
     * @param pagePath 页面路径
     * @param appId appId
     * @param pageUrl pageUrl
     * @param configData config
     * @param checkFrameState 是否检查 frame 状态
     * @return 是否适合使用 light frame
     */
    public static boolean canUseLiteFrame(String pagePath, String appId,
                                          String pageUrl, SwanAppConfigData configData, boolean checkFrameState) {
        // In debug builds with debug mode on, every page is accepted before any other check, even
        // with a null config.
        if (debugEnabled && AppSwitchState.isDebugMode()) {
            return true;
        }
        if (configData == null) { // 小程序 config 为空
            return false;
        }

        if (!isLiteSwitchOn()) {
            return false;
        }

        // The running app's PMS info decides whether this app supports lite at all.
        PMSAppInfo appInfo = SwanAppController.getInstance().getApp().getPmsAppInfo();
        if (!FrameMtjChecker.getInstance().isSupported(appInfo)) { // 是否适合使用轻运营
            return false;
        }
        // Without a lite directory no page can be served.
        if (TextUtils.isEmpty(LiteRuntime.getInstance().getLiteDir())) {
            return false;
        }

        // light frame页面根目录,pageUrl
        if (!TextUtils.isEmpty(getLiteHtmlPath(pagePath, pageUrl))) {
            // A page-level lite html is accepted before the block and readiness checks, so it
            // stays usable even while lite is blocked.
            return true;
        }

        if (LiteRuntime.getInstance().isLiteBlocked()) {
            return false;
        }

        // Only callers passing true wait for the runtime to be ready; isLiteFrameAvailable skips
        // this check.
        if (checkFrameState && !SwanAppController.getInstance().getRuntime().isReady()) {
            return false;
        }

        // As a last resort, the page named in the app config must exist on disk.
        return !TextUtils.isEmpty(getLightFramePageFilePath(pagePath, appId, pageUrl, configData));
    }

    /**
     * 将SchemeCallback类型转换为LightFrameWebWidget
     * @param schemeCallback schemeCallback
     * @return LightFrameWebWidget
     */
    public static LightFrameWebWidget toLightFrame(SchemeCallback schemeCallback) {
        // Returns null for any other callback type, and for null.
        if (schemeCallback instanceof LightFrameWebWidget) {
            return (LightFrameWebWidget) schemeCallback;
        } else {
            return null;
        }
    }

    /**
     * 获取 Light Frame HTML的Webview路径
     * @return FakeWebview js路径
     */
    public static String getFakeWebviewUrl() {
        return FAKE_WEBVIEW_JS_URL;
    }

    /**
     * 获取Mime Type
     * @param filePath path
     * @return Mime Type,default application/javascript
     */
    @NonNull
    public static String guessMimeType(@NonNull String filePath) {
        // guessContentTypeFromName looks only at the name's extension. For example, a.html gives
        // text/html, while an unmapped or missing extension gives null and so falls back to the JS
        // type.
        String mimeType = null;
        try {
            mimeType = URLConnection.guessContentTypeFromName(filePath);
        } catch (Exception ignored) {

        }
        if (mimeType == null)
            mimeType = JS_MIME_TYPE;
        return mimeType;
    }

    /**
     * 是否为Light Frame Type
     * @param callback SchemeCallback
     * @return boolean
     */
    public static boolean isLightFrameType(SchemeCallback callback) {
        // A null callback, or one that is no web widget, yields "" and therefore false.
        final String pageTag = callback instanceof BaseWebWidget ?
            ((BaseWebWidget) callback).getType() : "";
        return "swan_app_light_frame".equals(pageTag);
    }

    /**
     * 获取关闭方式的type
     * @param closeType 关闭方式
     * @return closeType String
     */
    public static String getCloseTypeName(int closeType) {
        // Only 3 and 4 have their own names; every other value, including 0 and negatives, maps to
        // systemBackButton.
        switch(closeType) {
            case 3:
                return  "gesture";
            case 4:
                return "NACloseButton";
            default:
                return "systemBackButton";
        }
    }

    public static String getPreloadHost() {
        return PRELOAD_HOST;
    }

    /**
     * 判断该url是否为fake-webview地址
     * @param url 所要匹配url
     * @return 是否为fakeWebview url
     */
    public static boolean isFakeWebviewJs(String url) {
        // Exact string match; the constant is non-null, so a null url gives false.
        return TextUtils.equals(url, FAKE_WEBVIEW_JS_URL);
    }

    /**
     * 获取当前轻运营url
     * @return 当前轻运营url
     */
    public static String getActiveLiteUrl() {
        // Returns "" when the runtime has no components or none of them is a light-frame fragment.
        ComponentHolder componentHolder = SwanAppRuntime.getInstance().getComponents();
        if (componentHolder != null) {
            SwanAppLightFrameWebFragment component = componentHolder.getComponent(SwanAppLightFrameWebFragment.class);
            if (component != null) {
                return component.getCurrentUrl();
            }
        }
        return "";
    }

    /**
     * 轻运营页面是否占用状态栏，默认占用
     * @param appId appId
     * @param page url
     * @return 是否占用状态栏
     */
    public static boolean shouldOccupyStatusBar(String appId, String page) {
        // A missing appId or page falls back to the default of occupying the status bar.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(page)) {
            return true;
        }
        // Reads the page's config and uses its isOccupyStatusBar flag, which counts as true when
        // the key is absent.
        JSONObject jsonObject = JsonUtils.parseObject(ConfigFileReader.readConfig(appId, page));
        return jsonObject.optBoolean("isOccupyStatusBar", true);
    }

    /**
     * 获取Lite页面html path，需存在同名json且其viewMode为lite
     *
     * @param pagePath 页面路径
     * @param appId    appid
     * @return path
     */
    public static String getLiteHtmlPath(String pagePath, String appId) {
        // The second parameter is used only as the base file name; canUseLiteFrame and
        // getLightFramePageFilePath pass their pageUrl here.
        if (TextUtils.isEmpty(pagePath) || TextUtils.isEmpty(appId)) {
            return "";
        }
        File jsonFile;
        File htmlFile;
        // For example, pagePath /p and name index give /p/index.json and /p/index.html; the
        // trailing-separator branch avoids a doubled separator.
        if (pagePath.endsWith(File.separator)) {
            jsonFile = new File(pagePath + appId + JSON_SUFFIX);
            htmlFile = new File(pagePath + appId + HTML_SUFFIX);
        } else {
            jsonFile = new File(pagePath + File.separator + appId + JSON_SUFFIX);
            htmlFile = new File(pagePath + File.separator + appId + HTML_SUFFIX);
        }
        // Both files must exist, and the html path is returned only when the json's viewMode is
        // exactly lite.
        if (jsonFile.exists() && htmlFile.exists()) {
            String jsonContent = IoUtils.readFileToString(jsonFile);
            if (TextUtils.isEmpty(jsonContent)) {
                return "";
            }
            // 是否为Lite页面
            try {
                // Unparseable JSON is treated like a non-lite page and ends in "".
                JSONObject jsonObject = new JSONObject(jsonContent);
                String viewMode = jsonObject.optString("viewMode");
                if (TextUtils.equals(viewMode, VIEW_MODE_LITE)) {
                    return htmlFile.getPath();
                }
            } catch (JSONException ignored) {

            }
        }
        return "";
    }
}
