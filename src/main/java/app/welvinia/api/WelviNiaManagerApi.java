/*
 * Exposes the five WelviNiaManager actions to the JS runtime and owns the download pipeline behind
 * them. Each action method logs its call, then runs handleAction or handleSimpleAction with a
 * handler that validates the arguments. Handlers and callbacks reach the private steps here
 * through the static forward methods. A download runs requestScopeDownload, then either goes
 * straight to startDownload or runs probeDownloadUrl before startDownload. After DownloadHandler's
 * checks, each failure answered on cb goes through reportDownloadFailure.
 */
package app.welvinia.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.platform.swan.core.R;
import app.game.factory.SwanServiceLocator;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.home.launch.JsonUtils;
import swan.stability.MonitorParams;
import swan.stability.StabilityMonitor;
import app.runtime.SwanAppController;
import swan.api.annotation.ApiMethod;
import dorrario.http.HttpManager;

import java.util.HashMap;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Backs the WelviNiaManager JS actions. Each action is gated by its own whitelist name, and
 * share uses a nested "welviNia" path.
 */
public class WelviNiaManagerApi extends SwanBaseApi {
    public static final String ACTION_DOWNLOAD = "download";
    public static final String DOWNLOAD_WHITELIST_NAME = "swanAPI/download";
    public static final String ACTION_QUERY = "query";
    public static final String QUERY_WHITELIST_NAME = "swanAPI/query";
    public static final String ACTION_OPEN_DOWNLOAD_CENTER = "openDownloadCenter";
    public static final String OPEN_DOWNLOAD_CENTER_WHITELIST_NAME = "swanAPI/openDownloadCenter";
    public static final String ACTION_OPEN_FILE = "openFile";
    public static final String OPEN_FILE_WHITELIST_NAME = "swanAPI/openFile";
    public static final String ACTION_SHARE_FILE = "shareFile";
    public static final String HOST_DOWNLOAD_KEY = "welviNia";
    public static final String SHARE_FILE_WHITELIST_NAME = "swanAPI/welviNia/shareFile";

    /**
     * JSON keys read from the action params. KEY_TASK_ID is "taskID" with a capital ID, so a param
     * spelled taskId is not found and reads as empty.
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_URL = "url";
    public static final String KEY_TASK_ID = "taskID";

    /**
     * Compared case-sensitively with endsWith here and in ApkProbeCallback, so a name or path
     * ending in .APK does not match.
     */
    public static final String APK_SUFFIX = ".apk";

    public static final String MODULE_NAME = "WelviNiaManagerApi";
    public static final String MSG_APK_REJECTED = "不允许下载APK文件";
    public static final String MSG_NETWORK_ERROR = "网络错误";

    public static final int ERROR_CODE_TASK_NOT_FOUND = 1002;

    public WelviNiaManagerApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        // Equals the module attribute in every ApiMethod annotation below, and differs from
        // MODULE_NAME, which getLogTag returns.
        return "WelviNiaManager";
    }

    @ApiMethod(
            module = "WelviNiaManager",
            name = ACTION_DOWNLOAD,
            whitelistName = DOWNLOAD_WHITELIST_NAME
    )
    public ApiResult download(String params) {
        log("#download params=" + params, false);
        return handleAction(params, true, false, true, new DownloadHandler(this));
    }

    @ApiMethod(
            module = "WelviNiaManager",
            name = ACTION_OPEN_FILE,
            whitelistName = OPEN_FILE_WHITELIST_NAME
    )
    public ApiResult openFile(String params) {
        log("#openFile", false);
        return handleAction(params, true, true, true, new OpenFileHandler(this));
    }

    @ApiMethod(
            module = "WelviNiaManager",
            name = ACTION_QUERY,
            whitelistName = QUERY_WHITELIST_NAME
    )
    public ApiResult query(String params) {
        log("#query", false);
        return handleAction(params, true, false, true, new QueryHandler(this));
    }

    @ApiMethod(
            module = "WelviNiaManager",
            name = ACTION_SHARE_FILE,
            whitelistName = SHARE_FILE_WHITELIST_NAME

    )
    public ApiResult shareFile(String params) {
        log("#shareFile params=" + params, false);
        return handleAction(params, true, false, true, new ShareFileHandler(this));
    }

    @ApiMethod(
            module = "WelviNiaManager",
            name = ACTION_OPEN_DOWNLOAD_CENTER,
            whitelistName = OPEN_DOWNLOAD_CENTER_WHITELIST_NAME
    )
    public ApiResult openDownloadCenter() {
        log("#openDownloadCenter", false);
        return handleSimpleAction(true, false, new OpenDownloadCenterHandler(this));
    }

    // Accessors used by the handler and callback classes of this package.
    public static void forwardScopeDownload(WelviNiaManagerApi api, String url, String name, JSONObject header, String cb) {
        api.requestScopeDownload(url, name, header, cb);
    }

    public static void forwardStartDownload(WelviNiaManagerApi api, String url, String name, JSONObject header, String cb) {
        api.startDownload(url, name, header, cb);
    }

    public static void forwardProbeDownload(WelviNiaManagerApi api, String url, String name, JSONObject header, String cb) {
        api.probeDownloadUrl(url, name, header, cb);
    }

    public static void forwardReportFailure(WelviNiaManagerApi api, String url, String cb, String msg) {
        api.reportDownloadFailure(url, cb, msg);
    }

    /**
     * These two wrappers expose the inherited isInvisible and getContext to ShareFileHandler and
     * OpenFileResultCallback.
     */
    public static boolean isAppInvisible(WelviNiaManagerApi api) {
        return api.isInvisible();
    }

    public static Context getHostContext(WelviNiaManagerApi api) {
        return api.getContext();
    }

    @Override
    public String getLogTag() {
        return MODULE_NAME;
    }

    /**
     * Builds the reply text from the localized download-failure string and appends a colon and msg
     * when msg is non-empty. For example, MSG_NETWORK_ERROR gives the default text, a colon, then
     * that message, while the null passed by startDownload and DownloadResponseCallback leaves the
     * default text as it is. JS always receives code 1001, and the same text is recorded with
     * StabilityMonitor under type 3011, with the url as an extra.
     */
    private void reportDownloadFailure(String url,String cb, String msg) {
        Context context = SwanServiceLocator.getAppContext();
        String defaultMsg = context.getString(R.string.swan_app_download_fail);
        if (!TextUtils.isEmpty(msg)) {
            defaultMsg = defaultMsg +":"+ msg;
        }
        invokeCallback(cb, new ApiResult(1001, defaultMsg));
        MonitorParams.ExtraBuilder extras = new MonitorParams.ExtraBuilder();
        extras.put(KEY_URL, url);
        StabilityMonitor.reportStability("welviNiaManager", 3011, defaultMsg, String.valueOf(1001), defaultMsg, null,
                StabilityMonitor.createParams("download", defaultMsg, extras), null, "download");
    }

    /**
     * Converts the JSON header object to OkHttp Headers through a string map, so each key becomes
     * one header with a single value. When the map is null, or when any entry fails, the whole
     * request is sent with no caller headers, not with the valid subset.
     */
    private @NonNull Headers buildHeaders(JSONObject header) {

        HashMap<String, String> map = JsonUtils.toStringMap(header, true);

        if (map != null) {
            try {
                return Headers.of(map);
            } catch (Exception e) {
                // invalid header names or values: fall back to empty headers
            }
        }
        return new Headers.Builder().build();
    }

    private void probeDownloadUrl(String url, String name, JSONObject header, String cb) {
        // A name ending in .apk after trimming spaces is refused before any network call; a null
        // name, or any other name, goes on to the probe.
        if (name != null && name.trim().endsWith(APK_SUFFIX)) {
            reportDownloadFailure(url, cb, MSG_APK_REJECTED);

        } else {
            // A HEAD request fetches only the status and headers, which is all ApkProbeCallback
            // needs to judge the file type, and FORCE_NETWORK bypasses the HTTP cache. The
            // caller's headers are sent with the probe as well as with the later download.
            Request request = new Request.Builder()
                    .head()
                    .url(url)
                    .headers(buildHeaders(header))
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
            Call call = HttpManager.getInstance().getClient().newCall(request);
            // enqueue runs the call asynchronously on OkHttp's dispatcher, so ApkProbeCallback
            // answers cb later, on a background thread.
            call.enqueue(new ApkProbeCallback(this, url, cb, name, header));
        }

    }

    private void startDownload(String url, String name, JSONObject header, String cb) {

        // Without an AuthHandler the download cannot run, so cb gets the plain download-failure
        // text.
        if (SwanServiceLocator.getAuthHandler() == null) {
            reportDownloadFailure(url, cb, null);
            return;
        }
        SwanServiceLocator.getAuthHandler().download(url, name, header,
                new DownloadResponseCallback(this, cb, url));
    }

    private void requestScopeDownload(String url, String name, JSONObject header, String cb) {
        // Passes the scope_download_apk_by_api scope to the app setting's checkOrAuthorize with
        // this API's context; ScopeAuthCallback receives the answer and picks either the direct
        // download or the probe.
        SwanAppController.getInstance().getApp().getSetting().checkOrAuthorize(getContext(),
                "scope_download_apk_by_api",
                new ScopeAuthCallback(this, url, name, header, cb));
    }
}
