/*
 * Opens another mini program on request from the running one. handle validates the params, derives
 * the target key from pkgType and either navigates at once or after an unlock check. launch shows
 * a loading indicator and starts two independent jobs: a preload message sent through the current
 * app's info holder, and a package download. Each completion sets its own volatile flag and calls
 * launchAfterPreload. Only the call that finds both flags set goes on: it picks the URI authority
 * from the registry entry and dispatches the scheme. The outcome reaches the caller through
 * LaunchCallback, and NavigateResultCallback forwards it as an event on the scheme callback. The
 * two flags are instance state that launch resets, so overlapping launches on one instance share
 * them.
 */
package app.navigation;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.pms.model.PMSAppInfo;

import java.util.List;

import app.api.lock.LockScreenHelper;
import app.route.AppContextHolder;
import app.core.base.download.PackageDownloader;
import app.game.factory.SwanServiceLocator;
import app.home.launch.JsonUtils;
import app.home.launch.SchemeConstants;
import app.home.launch.ThreadUtils2;
import app.home.launch.callback.ResultCallback;
import app.route.RouteRequest;
import app.route.SchemeCallback;
import app.route.SchemeDispatcher;
import app.route.api.ApiResponse;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.AppConfig;
import app.AppResources;
import app.core.swan.framework.api.result.ApiResult2;
import app.debug.settings.AppSwitchState;
import app.launch.model.info.LaunchInfo;
import app.log.SwanLog;
import app.core.page.InterceptRequest;
import app.pms.storage.AppInfoRegistry;
import app.swan.process.delegate.callback.DelegationCallback;
import app.core.base.process.ipc.delegate.PluginDelegateResult;
import app.swan.process.messenger.AppInfoHolder;
import app.runtime.SwanAppRuntime;
import app.swan.util.AppIdUtils;
import app.toast.ToastBuilder;
import app.util.device.PrerenderParamUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳转到其他小程序：预加载与预下载都完成后，通过 scheme 打开目标小程序
 */
public class SmartProgramNavigator {
    /**
     * Tag for the error logs written in launchAfterPreload.
     */
    public static final String TAG = "NavigateToSmartProgramOpt";
    public static final String KEY_APP_KEY = "appKey";
    public static final String KEY_PATH = "path";
    public static final String KEY_EXTRA_DATA = "extraData";
    public static final String KEY_FROM = "from";
    public static final String KEY_PKG_TYPE = "pkgType";
    public static final String EMPTY = "";
    /**
     * Used when params has no from value, or when that value is an empty string.
     */
    public static final String DEFAULT_FROM = "1170000000000000";
    /**
     * Key of the switch read once into SWITCH_ENABLED, with false as the default.
     */
    public static final String SWITCH_NAVIGATE_OPT = "swan_navigateto_app_opt";
    /**
     * Returned by PreloadTask.getTimeout as the timeout, in milliseconds, for the preload message.
     */
    public static final int PRELOAD_TIMEOUT_MS = 3000;

    /**
     * Reported by DownloadCallback when the package download fails.
     */
    public static final int ERROR_DOWNLOAD_FAILED = 1002;
    /**
     * Placed on request.extras by handle when no SwanApp is passed in.
     */
    public static final int ERROR_APP_INACTIVE = 1003;

    /**
     * Set to true by PreloadTask and by DownloadCallback respectively. Together they form the gate
     * in launchAfterPreload. They are volatile because those callbacks can write them from threads
     * other than the one that called launch.
     */
    private volatile boolean mPreloaded;
    private volatile boolean mDownloaded;

    public static boolean DEBUG = AppConfig.DEBUG;
    /**
     * Evaluated once, when the class initializes, so later changes to the switch are not seen.
     */
    public static boolean SWITCH_ENABLED =
            SwanServiceLocator.getSwitchConfig().getSwitch(SWITCH_NAVIGATE_OPT, false);

    public SmartProgramNavigator() {
        mPreloaded = false;
        mDownloaded = false;
    }

    /**
     * On a validation failure this returns false with an error on request.extras, mostly code
     * 1001. Otherwise it returns true after invoking the callback with code 0. That code only
     * means the navigation has started; the real outcome arrives later through callback.onEvent
     * under eventName.
     */
    public boolean handle(@NonNull RouteRequest request, @NonNull SchemeCallback callback,
                          @Nullable SwanApp app, @NonNull JSONObject params, @NonNull String eventName) {
        if (DEBUG) {
            String message = "Navigate to smart program params: " + params;
        }
        // Navigate to smart program need app
        if (app == null) {
            request.extras = ApiResponse.create(ERROR_APP_INACTIVE, "app is not active");
            SwanLog.error("NavigateToSmartProgramOpt", "app is not active, navigate break!");
            return false;
        }
        // A missing appKey and an empty appKey both end in the same 1001 error.
        String appKey = params.optString(KEY_APP_KEY, EMPTY);
        if (TextUtils.isEmpty(appKey)) {
            request.extras = ApiResponse.create(1001, "appKey is empty");
            return false;
        }
        // 判断打开的小程序是否是当前小程序
        String curAppId = app.getAppId();
        // Both ids are normalized before they are compared, so ids whose normalized forms are
        // equal count as the app that is already running.
        if (AppIdUtils.normalize(appKey).equals(AppIdUtils.normalize(curAppId))) {
            request.extras = ApiResponse.create(1001, "The target program is running now");
            return false;
        }
        boolean isCurRelease = AppIdUtils.isRelease(curAppId);
        boolean isTargetRelease = AppIdUtils.isRelease(appKey);
        String path = params.optString(KEY_PATH, EMPTY);
        // For example, path "/pages/index/?a=1" gives relativePath "pages/index" and queryString
        // "a=1".
        String relativePath = getRelativePath(path);
        String queryString = getQueryString(path);
        JSONObject extraData = params.optJSONObject(KEY_EXTRA_DATA);
        // optInt returns 0 when pkgType is absent or cannot be read as a number, which selects the
        // plain release key below.
        int pkgType = params.optInt(KEY_PKG_TYPE, 0);
        String from = params.optString(KEY_FROM, DEFAULT_FROM);
        if (TextUtils.isEmpty(from)) {
            from = DEFAULT_FROM;
        }

        // The restriction is skipped only when DEBUG and the debug switch state are both on. Even
        // then it limits only a release current app, which may open just a release target with
        // pkgType 0.
        if (!DEBUG || !AppSwitchState.isEnabled()) {
            if (isCurRelease) {
                if (!isTargetRelease) {
                    request.extras = ApiResponse.create(1001,
                            "release app can not open unreleased app");
                    return false;
                }
                if (pkgType != 0) {
                    request.extras = ApiResponse.create(1001,
                            "release app can not open unreleased app");
                    return false;
                }
            }
        }
        // 根据 pkgType 构建不同的 appKey
        if (isTargetRelease) {
            // The suffix is applied only to release target ids. A pkgType outside 0 to 3 leaves
            // the key unchanged. For example, "abc" with pkgType 1 becomes "abc_dev", and with
            // pkgType 3 it becomes "abc_trial".
            switch (pkgType) {
                case 0:
                    break;
                case 1:
                    appKey += "_dev";
                    break;
                case 2:
                case 3:
                    appKey += "_trial";
                    break;
            }
        }

        // 无需校验时直接导航
        if (!LockScreenHelper.isLockScreenEnabled()) {
            // 触发导航开启小程序
            navigate(app, callback, eventName, appKey, relativePath, queryString, extraData, from);
            ApiResponse.invokeCallback(callback, request, ApiResponse.ofCode(0));
            return true;
        }
        // 校验通过后再导航
        LockScreenHelper.requestUnlock(SwanAppController.getInstance().getActivity(),
                new NavigateAfterCheckCallback(this, app, callback, eventName, appKey, relativePath, queryString, extraData, from));
        ApiResponse.invokeCallback(callback, request, ApiResponse.ofCode(0));
        return true;
    }

    /**
     * Builds the launch URI and hands it to launch. NavigateResultCallback turns the final
     * ApiResult2 into an event on the scheme callback.
     */
    void navigate(@NonNull SwanApp app, @NonNull SchemeCallback callback,
                  @NonNull String eventName, @NonNull String appKey, @NonNull String relativePath,
                  @NonNull String queryString, @Nullable JSONObject extraData, @NonNull String from) {
        // 构建转换后的 scheme
        Uri launchUri = buildLaunchUri(app, appKey, relativePath, queryString, extraData, from);
        // 打开小程序
        launch(app, launchUri, new NavigateResultCallback(callback, eventName));
    }

    /**
     * With a null callback nothing happens. The first three failures return before loading is
     * shown; later failure paths hide it again. The same callback instance goes to both the
     * preload and the download handlers, and whichever completes the gate reports the result.
     */
    public void launch(@NonNull SwanApp curApp, Uri uri, LaunchCallback<ApiResult2> callback) {
        if (callback == null) {
            return;
        }
        if (!curApp.isAvailable()) {
            callback.onResult(new ApiResult2(1001, "app unavailable"));
            return;
        }
        if (uri == null) {
            callback.onResult(new ApiResult2(1001, "launch scheme empty"));
            return;
        }
        // 初始化 appId 和页面路径
        Pair<String, String> appIdAndPage = splitAppIdAndPage(uri.getEncodedPath());
        String appId = appIdAndPage.first;
        if (TextUtils.isEmpty(appId)) {
            callback.onResult(new ApiResult2(1001, "launch scheme error: appId is empty"));
            return;
        }
        String pagePath = appIdAndPage.second;
        // 显示 loading
        final SwanAppRuntime swanAppRuntime = SwanAppRuntime.getInstance();
        showLoading(swanAppRuntime);

        Bundle options = new Bundle();
        // Cleared before either job starts, so flags left from an earlier launch cannot satisfy
        // the gate for this one.
        mPreloaded = false;
        mDownloaded = false;

        // 发送预加载任务
        AppInfoHolder appInfoHolder = curApp.getInfoHolder();
        if (appInfoHolder == null) {
            // 无法发送预加载任务，直接按错误回调
            hideLoading(swanAppRuntime);
            callback.onResult(new ApiResult2(1001, "app unavailable"));
            return;
        } else {
            long sendPreloadStartTime = System.currentTimeMillis();
            // The preload message is sent before the download starts, but both then run at the
            // same time and either may finish first.
            appInfoHolder.sendMessage(options, PlayActions.class,
                    new PreloadTask(this, sendPreloadStartTime, curApp, swanAppRuntime, uri, callback));
            if (DEBUG) {
                String message = "time cost by send preload msg: " + (System.currentTimeMillis() - sendPreloadStartTime);
            }
        }

        // 下载包信息
        long downloadStartTime = System.currentTimeMillis();
        // The download of the target package runs for the appId and page taken from the URI, and
        // its result goes to DownloadCallback.
        PackageDownloader.download(
                appId, pagePath, "13",
                new DownloadCallback(this, swanAppRuntime, callback, downloadStartTime, curApp, uri));
    }

    /**
     * Checks in order: a "pre_source" entry in the JSON stored under the launch bundle's "ubc"
     * key, then the launch source, and finally "NA". For example, with source "x" and no such
     * entry, the result is "x".
     */
    public String getPreSource(@NonNull SwanApp curApp) {
        LaunchInfo sessionInfo = curApp.getLaunchInfo();
        String source = sessionInfo.getSource();
        // 记录前一个小程序的来源
        String preSource = TextUtils.isEmpty(source) ? "NA" : source;
        Bundle sessionLaunchParams = sessionInfo.getLaunchBundle();
        String ubc = sessionLaunchParams != null ? sessionLaunchParams.getString("ubc") : "";
        JSONObject launchUbc = JsonUtils.parse(ubc);
        return PrerenderParamUtils.optStringOrDefault(launchUbc, "pre_source", preSource);
    }

    @NonNull
    private Uri buildLaunchUri(@NonNull SwanApp curApp, @NonNull String appKey,
                               @NonNull String relativePath, @NonNull String queryString,
                               @Nullable JSONObject extraData, @NonNull String from) {
        final JSONObject params = new JSONObject();
        // A JSONException is caught here, so the URI is still built, carrying whatever fields were
        // put before the failure.
        try {
            // from 字段
            params.put("from", from);
            // extraData 字段
            params.put("extraData", extraData == null ? new JSONObject() : extraData);
            // UBC 字段
            JSONObject ubcParams = new JSONObject();
            ubcParams.put("pre_appid", curApp.getAppId());
            ubcParams.put("pre_source", getPreSource(curApp));
            params.put("ubc", ubcParams);
            // 来源信息字段 srcAppId & srcAppPage & sysExt
            params.put("srcAppId", curApp.getAppId());
            params.put("srcAppPage", InterceptRequest.toPagePath(ThreadUtils2.getCurrentPage()));

            JSONObject sysExt = new JSONObject();
            sysExt.put("sessionId", curApp.getSessionId());
            sysExt.put("attachedInfo", buildOriginInfo(curApp, from));
            params.put("sysExt", sysExt);

            // The shared helper gets the object last, so it sees every field set above before the
            // object is serialized.
            NavigateParamsHelper.fillParams(params);
        } catch (JSONException e) {
            if (DEBUG) {
                Log.getStackTraceString(e);
            }
        }
        return new Uri.Builder()
                .scheme(SchemeConstants.SCHEME)
                .encodedAuthority("swan")
                .encodedPath(appKey)
                .appendEncodedPath(relativePath)
                .encodedQuery(queryString)
                .appendQueryParameter("_baiduboxapp", params.toString())
                .build();
    }

    /**
     * Gathers the key and package type of the app held by SwanAppController, the host app type and
     * from. The object is stored under sysExt.attachedInfo. The package type is stored as a
     * string.
     */
    private JSONObject buildOriginInfo(SwanApp curApp, String from) {
        LaunchInfo appInfo = SwanAppController.getInstance().getApp().getLaunchInfo();
        String pkgType = String.valueOf(appInfo.getPkgType());
        String appKey = appInfo.getAppId();
        JSONObject originAppInfo = new JSONObject();
        JsonUtils.put(originAppInfo, "originAppkey", appKey);
        JsonUtils.put(originAppInfo, "originPkgType", pkgType);
        JsonUtils.put(originAppInfo, "originAppType", SwanServiceLocator.getHostInfo().getAppType());
        JsonUtils.put(originAppInfo, "originFrom", from);
        return originAppInfo;
    }

    /**
     * Shown and hidden through tasks posted with ThreadUtils2 rather than by calling the runtime
     * directly.
     */
    private void showLoading(@NonNull SwanAppRuntime runtime) {
        ThreadUtils2.post(new ShowLoadingTask(runtime));
    }

    private void hideLoading(@NonNull SwanAppRuntime runtime) {
        ThreadUtils2.post(new HideLoadingTask(runtime));
    }

    /**
     * Called by both completion handlers. The synchronized check-and-reset lets only the call that
     * finds both flags true go on. Clearing the flags stops a later call from dispatching the same
     * launch a second time.
     */
    void launchAfterPreload(@NonNull SwanApp curApp, @NonNull SwanAppRuntime runtime,
                            @NonNull Uri uri, @NonNull LaunchCallback<ApiResult2> callback) {
        synchronized (this) {
            if (!mPreloaded || !mDownloaded) {
                return;
            }
            mPreloaded = false;
            mDownloaded = false;
        }
        // Visibility is checked only after both jobs finish, so an app that became invisible while
        // they ran opens nothing.
        if (curApp.isInvisible()) {
            // 如果 app invisible 则不再打开小程序，直接返回
            hideLoading(runtime);
            callback.onResult(new ApiResult2(1001, "app is invisible"));
            SwanLog.error(TAG, "app is invisible, navigate break!");
            return;
        }

        // The authority is rewritten only for a valid callback. NavigateResultCallback always
        // reports valid, so any other callback keeps the authority "swan" from buildLaunchUri.
        if (callback.isValid()) {
            // 按应用类别替换 host
            if (DEBUG) {
                String message = "check and replace host: " + uri;
            }
            List<String> pathSegments = uri.getPathSegments();
            // The first segment is the appKey that buildLaunchUri put into the path, for example
            // "abc_dev".
            String appId = pathSegments.get(0);
            PMSAppInfo appInfo = AppInfoRegistry.getInstance().queryAppInfo(appId);
            if (appInfo == null || TextUtils.isEmpty(appInfo.a)) {
                hideLoading(runtime);
                callback.onResult(new ApiResult2(1001, "app info error"));
                SwanLog.error(TAG, "app info error, navigate break!");
                return;
            }
            // The authority becomes "swangame" when the registry entry's s field equals 1, and
            // "swan" otherwise.
            if (appInfo.s == 1) {
                uri = uri.buildUpon().authority("swangame").build();
            } else {
                uri = uri.buildUpon().authority("swan").build();
            }
        }
        if (DEBUG) {
            String message = "Navigate to smart program launch scheme: " + uri;
        }
        // The dispatcher's boolean result is the only thing mapped to the callback: true gives
        // code 0 and false gives 1001. Loading is hidden in both cases.
        boolean result = SchemeDispatcher.openUriWithSource(AppContextHolder.getAppContext(), uri, "inside");
        hideLoading(runtime);
        int errCode = result ? 0 : 1001;
        callback.onResult(new ApiResult2(errCode));
    }

    /**
     * Forwards each launch result as an event on the scheme callback, as ApiResponse JSON built
     * from errCode and errMsg.
     */
    private static class NavigateResultCallback implements LaunchCallback<ApiResult2> {
        private final SchemeCallback schemeCallback;
        private final String eventName;

        public NavigateResultCallback(SchemeCallback schemeCallback, String eventName) {
            this.schemeCallback = schemeCallback;
            this.eventName = eventName;
        }

        @Override
        public void onResult(ApiResult2 msg) {
            schemeCallback.onEvent(eventName, ApiResponse.create(msg.errCode, msg.errMsg).toString());
        }

        @Override
        public boolean isValid() {
            // launch callback is always valid
            return true;
        }
    }

    /**
     * Holds every argument of navigate until the unlock check answers.
     */
    private static class NavigateAfterCheckCallback implements ResultCallback {
        private final SmartProgramNavigator navigator;
        private final SwanApp app;
        private final SchemeCallback schemeCallback;
        private final String eventName;
        private final String appKey;
        private final String relativePath;
        private final String queryString;
        private final JSONObject extraData;
        private final String from;

        public NavigateAfterCheckCallback(SmartProgramNavigator navigator, SwanApp app,
                                          SchemeCallback schemeCallback, String eventName,
                                          String appKey, String relativePath,
                                          String queryString, JSONObject extraData,
                                          String from) {
            this.navigator = navigator;
            this.app = app;
            this.schemeCallback = schemeCallback;
            this.eventName = eventName;
            this.appKey = appKey;
            this.relativePath = relativePath;
            this.queryString = queryString;
            this.extraData = extraData;
            this.from = from;
        }

        @Override
        public void onResult(Object o) {
            // The unlock result arrives as an Object and is treated as a Boolean.
            onCheckResult((Boolean) o);
        }

        public void onCheckResult(Boolean checkPass) {
            if (checkPass) {
                navigator.navigate(app, schemeCallback, eventName, appKey, relativePath, queryString, extraData, from);
            } else {
                // A failed check sends code 1001 as an event instead of navigating.
                schemeCallback.onEvent(eventName, ApiResponse.ofCode(1001).toString());
            }
        }
    }

    /**
     * Marks the preload as done as soon as any result comes back; the result's content is not
     * inspected. It then tries the gate.
     */
    private static class PreloadTask extends DelegationCallback {
        private final SmartProgramNavigator navigator;
        private final long startTime;
        private final SwanApp app;
        private final SwanAppRuntime runtime;
        private final Uri uri;
        private final LaunchCallback callback;

        public PreloadTask(SmartProgramNavigator navigator, long startTime,
                           SwanApp curApp, SwanAppRuntime swanAppRuntime, Uri uri, LaunchCallback callback) {
            this.navigator = navigator;
            this.startTime = startTime;
            this.app = curApp;
            this.runtime = swanAppRuntime;
            this.uri = uri;
            this.callback = callback;
        }

        @Override
        public void onResult(@NonNull Object result) {
            onPreloadResult((PluginDelegateResult) result);
        }

        public void onPreloadResult(@NonNull PluginDelegateResult result) {
            if (DEBUG) {
                String message = "time cost by preload: " + (System.currentTimeMillis() - startTime);
            }
            navigator.mPreloaded = true;
            navigator.launchAfterPreload(app, runtime, uri, callback);
        }

        @Override
        public long getTimeout() {
            return PRELOAD_TIMEOUT_MS;
        }
    }

    /**
     * Reports one of three download outcomes. Success marks the download as done and tries the
     * gate. An error hides loading, posts a toast and reports 1002. An unavailable app hides
     * loading and reports 1001 without a toast.
     */
    private static class DownloadCallback implements PackageDownloader.DownloadListener {
        private final SmartProgramNavigator navigator;
        private final SwanAppRuntime runtime;
        private final LaunchCallback callback;
        private final long startTime;
        private final SwanApp app;
        private final Uri uri;

        DownloadCallback(SmartProgramNavigator navigator, SwanAppRuntime runtime, LaunchCallback callback, long startTime, SwanApp app, Uri uri) {
            this.navigator = navigator;
            this.runtime = runtime;
            this.callback = callback;
            this.startTime = startTime;
            this.app = app;
            this.uri = uri;
        }

        @Override
        public void onDownloadSuccess() {
            if (DEBUG) {
                String message = "time cost by pre download: " + (System.currentTimeMillis() - startTime);
            }
            // If preload has already finished, this call passes the gate and dispatches; otherwise
            // PreloadTask will do so later.
            navigator.mDownloaded = true;
            navigator.launchAfterPreload(app, runtime, uri, callback);
        }

        @Override
        public void onDownloadError(int errorCode) {
            navigator.hideLoading(runtime);
            ThreadUtils2.post(new UnavailableTipTask());
            // mPreloaded stays as it is here; the next launch clears both flags before starting.
            callback.onResult(new ApiResult2(ERROR_DOWNLOAD_FAILED, "pkg download fail"));
        }

        @Override
        public void onAppUnavailable() {
            navigator.hideLoading(runtime);
            callback.onResult(new ApiResult2(1001, "app unavailable"));
        }

        private static class UnavailableTipTask implements Runnable {

            @Override
            public void run() {
                ToastBuilder.makeText(AppContextHolder.getAppContext(), AppResources.ResourceIds.swanapp_tip_package_unavailable).show();
            }
        }
    }

    /**
     * Examples: null, "" and "/" give ("", ""). "abc" gives ("abc", ""). "/abc/" gives ("abc",
     * ""). "/abc/p/q/" gives ("abc", "p/q"), with one trailing slash dropped.
     */
    @NonNull
    private Pair<String, String> splitAppIdAndPage(@Nullable String encodePath) {
        if (TextUtils.isEmpty(encodePath) || (encodePath.charAt(0) == '/' && encodePath.length() == 1)) {
            return new Pair<>(EMPTY, EMPTY);
        }
        if (encodePath.charAt(0) == '/') {
            encodePath = encodePath.substring(1);
        }

        int splitPos = encodePath.indexOf("/");
        if (splitPos < 0)
            return new Pair<>(encodePath, EMPTY);
        // The page keeps its leading slash at first, which the next check strips or treats as
        // empty.
        String page = encodePath.substring(splitPos);
        if (TextUtils.isEmpty(page) || (page.charAt(0) == '/' && page.length() == 1)) {
            page = EMPTY;
        } else {
            page = page.substring(1);
        }
        if (page.endsWith("/")) {
            page = page.substring(0, page.length() - 1);
        }
        return new Pair<>(encodePath.substring(0, splitPos), page);
    }

    /**
     * Drops one leading slash, everything from the first "?" on, and one trailing slash. For
     * example, "/a/b/?x=1" becomes "a/b", and "?x=1" becomes "".
     */
    @NonNull
    private String getRelativePath(@Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            return EMPTY;
        }
        if (path.length() == 1 && path.charAt(0) == '/') {
            return EMPTY;
        }
        int questionMarkPos = path.indexOf("?");
        int start = (path.charAt(0) == '/') ? 1 : 0;
        String relativePath = path.substring(start, questionMarkPos < 0 ? path.length() : questionMarkPos);
        if (relativePath.endsWith("/")) {
            return relativePath.substring(0, relativePath.length() - 1);
        }
        return relativePath;
    }

    /**
     * Returns the text after the first "?". It is empty when there is no "?" or the "?" is the
     * last character. For example, "p?a=1&b=2" gives "a=1&b=2".
     */
    @NonNull
    private String getQueryString(@Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            return EMPTY;
        }
        int questionMarkPos = path.indexOf("?");
        if (questionMarkPos < 0 || questionMarkPos == path.length() - 1)
            return EMPTY;
        return path.substring(questionMarkPos + 1);
    }

    /**
     * Receives the final launch result. isValid decides whether launchAfterPreload rewrites the
     * URI authority before dispatching.
     */
    public interface LaunchCallback<MsgType> {
        void onResult(MsgType msg);

        boolean isValid();
    }

    /**
     * Runnable wrapper posted by showLoading; it calls the runtime's showLoading when it runs.
     */
    private static class ShowLoadingTask implements Runnable {
        private final SwanAppRuntime runtime;

        public ShowLoadingTask(SwanAppRuntime runtime) {
            this.runtime = runtime;
        }

        @Override
        public void run() {
            runtime.showLoading();
        }
    }

    /**
     * Runnable wrapper posted by hideLoading, used on every exit after loading has been shown.
     */
    private static class HideLoadingTask implements Runnable {
        private final SwanAppRuntime runtime;

        public HideLoadingTask(SwanAppRuntime runtime) {
            this.runtime = runtime;
        }

        @Override
        public void run() {
            runtime.hideLoading();
        }
    }
}
