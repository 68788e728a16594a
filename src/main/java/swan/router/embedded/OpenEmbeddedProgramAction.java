/*
 * Handles the openEmbeddedProgram router call, which lets a running mini program ask to launch
 * another one inside the host. ExecuteHandler validates the calling page state and the parameters,
 * and applies the release and environment rules. It then asks the origin app's permission manager
 * for the embedded-program scope and returns success at once. LaunchPermissionListener receives
 * the authorization result, builds the launch Uri through buildUri, and hands it to
 * ConstructorMarker.launch. LaunchCallback then reports the final outcome to the JavaScript side
 * under the caller's callback id.
 */
package swan.router.embedded;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.SwanAppActivity;
import com.baidu.swan.apps.SwanAppHalfScreenActivity;
import com.baidu.swan.apps.process.SwanAppProcessInfo;

import swan.api.annotation.ApiMethod;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.core.swan.framework.api.result.ApiResult2;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.frame.ActivityListener;
import app.frame.AdResult;
import app.page.fragment.PageContext;
import app.swan.util.AppIdUtils;
import app.core.page.PageConfig;
import app.runtime.SwanAppRuntime;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.home.launch.SchemeConstants;
import app.home.launch.callback.ResultCallback;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenEmbeddedProgramAction extends RouterAction {

    public static final String moduleName = "e";
    public static final String openActionName = "openEmbeddedProgram";
    public static final String appKeyParam = "appKey";
    public static final String pathParam = "path";
    public static final String extraDataParam = "extraData";
    public static final String envVersionParam = "envVersion";
    public static final String fromParam = "from";
    public static final String halfModeParam = "halfMode";
    public static final String runtimeModeParam = "runtimeMode";

    /**
     * Whitelist key named in the ApiMethod annotation; the router checks it before this API may be
     * called.
     */
    public static final String whitelistName = "swanAPI/openEmbeddedProgram";

    public static final String emptyString = "";
    /**
     * Default halfMode value, used when the caller omits halfMode.
     */
    public static final String zeroValue = "0";
    /**
     * Default runtimeMode value, used when the caller omits runtimeMode.
     */
    public static final String oneValue = "1";
    /**
     * Source id used when from is missing or empty.
     */
    public static final String defaultFromId = "1171000400000000";

    public static final String envRelease = "release";
    public static final String envDevelop = "develop";
    public static final String envTrial = "trial";

    public OpenEmbeddedProgramAction(@NonNull final SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    /**
     * 打开嵌入式程序
     *
     * @param action 启动参数字符串
     * @return ApiResult2
     */
    @ApiMethod(
            module = "Router",
            name = openActionName,
            whitelistName = whitelistName)
    public ApiResult2 openEmbeddedProgram(String action) {
        logAction("#" + openActionName, false);
        // The three true flags and ExecuteHandler are passed to the base class, which parses the
        // action string and calls ExecuteHandler.handle with the origin app, activity, params and
        // callback id.
        return handleRequest(action, true, true, true, new ExecuteHandler(this));
    }

    @NonNull
    private Uri buildUri(@NonNull final SwanApp origin,
                         @NonNull final String appKey,
                         @NonNull final String originPath,
                         final JSONObject extraData,
                         @NonNull final String from,
                         @NonNull final String halfModeStyle,
                         @NonNull final String runtimeMode) {
        // Splits the caller's path into page path and query. For example, "/pages/index?a=1" gives
        // path "pages/index" and query "a=1".
        String path = extractPath(originPath);
        String query = extractQuery(originPath);

        // Launch payload that travels inside the _baiduboxapp query parameter of the built Uri.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("from", from);

            JSONObject runtimeConfig = new JSONObject();
            runtimeConfig.put("runtimeMode", runtimeMode);
            runtimeConfig.put("halfModeStyle", halfModeStyle);
            jsonObject.put("runtimeConfig", runtimeConfig);

            // A missing or non-object extraData is sent as an empty object, so the target always
            // receives an object here.
            jsonObject.put("extraData", extraData == null ? new JSONObject() : extraData);

            // Statistics block that records the calling app id and its launch source.
            JSONObject ubcObject = new JSONObject();
            String opendId = SwanAppController.get().getAppId();
            ubcObject.put("pre_appid", opendId);
            ubcObject.put("pre_source", origin.getLaunchInfo().getSource());
            jsonObject.put("ubc", ubcObject);

            jsonObject.put("srcAppId", SwanAppController.get().getAppId());

            // srcAppPage stays empty when there is no current page or it has no page config.
            PageContext context = SwanAppRuntime.getInstance().getCurrentPage();

            String srcPage = emptyString;
            if (context != null) {
                PageConfig config = context.getPageConfig();
                if (config != null) {
                    srcPage = config.getPage();
                }
            }
            jsonObject.put("srcAppPage", srcPage);

            JSONObject sessionObj = new JSONObject();
            sessionObj.put("sessionId", SwanAppController.get().getSessionHolder().getSessionId());

        } catch (JSONException e) {
            // A JSON failure does not abort the launch; the Uri is still built from whatever the
            // object holds.
            Log.getStackTraceString(e);
        }

        // The Uri path is the target app key followed by the extracted page path. The caller's own
        // query comes first, and the payload is appended as the _baiduboxapp parameter.
        return new Uri.Builder()
                .scheme(SchemeConstants.SCHEME)
                .encodedAuthority("swan")
                .encodedPath(appKey)
                .appendEncodedPath(path)
                .encodedQuery(query)
                .appendQueryParameter("_baiduboxapp", jsonObject.toString())
                .build();
    }

    @NonNull
    private String extractPath(final String path) {
        if (TextUtils.isEmpty(path)) {
            return emptyString;
        }
        int len = path.length();
        // A bare "/" means the default page, so it yields an empty path.
        if (len == 1 && path.charAt(0) == '/') {
            return emptyString;
        }

        int queryFlagIndex = path.indexOf("?");

        // 移除开头的"/"
        int beginIndex = path.charAt(0) != '/' ? 0 : 1;
        // Everything from the first "?" onward is dropped. For example, "/a/b?x=1" gives begin 1
        // and end 4, which is "a/b"; "/?x" gives begin 1 and end 1, an empty string.
        int endIndex = queryFlagIndex < 0 ? path.length() : queryFlagIndex;

        return path.substring(beginIndex, endIndex);
    }

    @NonNull
    private String extractQuery(final String path) {
        if (TextUtils.isEmpty(path)) {
            return emptyString;
        }

        // queryFlag index
        int index = path.indexOf("?");
        // 不存在"?"号或"?"是最后一个字符
        if (index < 0 || index == path.length() - 1) {
            return emptyString;
        }

        // Returns the raw text after the first "?", with no decoding, because buildUri sets it as
        // an already encoded query.
        return path.substring(index + 1);
    }

    /**
     * Maps the launch outcome onto the JS callback: 0 on success, 1001 with the failure message
     * otherwise.
     */
    private static class LaunchCallback implements ConstructorMarker.LaunchCallback {

        final LaunchPermissionListener listener;

        public LaunchCallback(LaunchPermissionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(String exception) {
            listener.executeHandler.action.invokeCallback(listener.callbackId, new ApiResult2(1001, exception));
        }

        @Override
        public void onSuccess() {
            listener.executeHandler.action.invokeCallback(listener.callbackId, new ApiResult2(0));
        }
    }

    /**
     * Holds every validated launch argument until the asynchronous scope request completes, so the
     * Uri is only built after authorization.
     */
    private static class LaunchPermissionListener implements ResultCallback {

        private final ExecuteHandler executeHandler;
        private final String callbackId;
        private final SwanApp app;
        private final String appKey;
        private final String path;
        private final JSONObject extraData;
        private final String from;
        private final String halfMode;
        private final String runtimeMode;
        private final Activity activity;
        private final SwanAppProcessInfo processInfo;

        public LaunchPermissionListener(ExecuteHandler executeHandler,
                                        String callbackId,
                                        SwanApp app,
                                        String appKey,
                                        String path,
                                        JSONObject extraData,
                                        String from,
                                        String halfMode,
                                        String runtimeMode,
                                        Activity activity,
                                        SwanAppProcessInfo processInfo) {
            this.executeHandler = executeHandler;
            this.callbackId = callbackId;
            this.app = app;
            this.appKey = appKey;
            this.path = path;
            this.extraData = extraData;
            this.from = from;
            this.halfMode = halfMode;
            this.runtimeMode = runtimeMode;
            this.activity = activity;
            this.processInfo = processInfo;
        }

        @Override
        public void onResult(Object result) {
            // The permission manager delivers an AsyncResult of AuthInfo2 here; the cast relies on
            // that contract.
            handleResult((AsyncResult<AuthResultModel.AuthInfo2>) result);
        }

        void handleResult(AsyncResult<AuthResultModel.AuthInfo2> authRes) {
            // 申请授权失败
            if (!PermissionUtils.isOk(authRes)) {
                // On refusal, the authorization error code is forwarded together with its mapped
                // message, and nothing is launched.
                executeHandler.action.invokeCallback(callbackId,
                        new ApiResult2(authRes.getErrorCode(), PermissionUtils.getErrorMessage(authRes.getErrorCode())));
                return;
            }
            // The Uri is built only now, so the current page and session data reflect the moment
            // authorization was granted.
            final Uri uri = executeHandler.action.buildUri(app, appKey, path, extraData, from, halfMode, runtimeMode);
            ConstructorMarker.launch(activity, uri, processInfo, new LaunchCallback(this));
        }
    }

    /**
     * Runs the synchronous checks. Every early return ends the call with an error; only the final
     * path defers the real result to the callback.
     */
    private static class ExecuteHandler implements SwanBaseApi.ActionHandler {

        private final OpenEmbeddedProgramAction action;

        ExecuteHandler(OpenEmbeddedProgramAction action) {
            this.action = action;
        }

        @Override
        public ApiResult2 handle(@NonNull SwanApp origin, @NonNull Activity origAct,
                                      @NonNull JSONObject params, @NonNull String cb) {
            ActivityListener listener = SwanAppController.get().getActivityListener();
            // Rejects the call when no activity listener exists or the page is closing or
            // detached.
            if (listener == null || listener.isPageClosing() || listener.isDetached()) {
                return new ApiResult2(1001, "action execute denied");
            }

            AdResult config = listener.getFrame();
            if (config == null) {
                return new ApiResult2(1001, "action execute denied");
            } else if (!config.getSetting().isEnabled()) {
                return new ApiResult2(1001, "action execute denied");
            }

            // Launching is refused from a half-screen activity.
            if (origAct instanceof SwanAppHalfScreenActivity) {
                return new ApiResult2(1001, "action execute denied");
            }

            String appKey = params.optString(appKeyParam, emptyString);
            if (TextUtils.isEmpty(appKey)) {
                return new ApiResult2(1001, "appKey is empty");
            }

            String originAppKey = origin.getAppId();

            String prefixAppId = AppIdUtils.normalize(appKey);
            String prefixOriginId = AppIdUtils.normalize(originAppKey);
            // Both ids are normalized before comparing, so suffixed variants of the same app count
            // as the same program and get code 202 rather than a new launch.
            if (prefixAppId.equals(prefixOriginId)) {
                return new ApiResult2(202, "The target program is running now.");
            }

            // Release status is read from the raw ids, before any environment suffix is added
            // below.
            boolean isOriginRelease = AppIdUtils.isRelease(originAppKey);
            boolean isOpenedAppRelease = AppIdUtils.isRelease(appKey);

            String path = params.optString(pathParam, emptyString);
            JSONObject extraData = params.optJSONObject(extraDataParam);
            String envVersion = params.optString(envVersionParam, envRelease);
            // 视环境版本值域跟预期不一致，统一修改成正式版（兼容）
            if (!TextUtils.equals(envVersion, envRelease) &&
                    !TextUtils.equals(envVersion, envDevelop) &&
                    !TextUtils.equals(envVersion, envTrial)) {
                envVersion = envRelease;
            }
            String from = params.optString(fromParam, defaultFromId);
            // An explicitly empty from string would bypass the optString default, so it is
            // replaced here.
            if (TextUtils.isEmpty(from)) {
                from = defaultFromId;
            }

            String halfModeStyle = params.optString(halfModeParam, zeroValue);
            String runtimeMode = params.optString(runtimeModeParam, oneValue);

            // 当前是正式版小程序，不允许启动未发布的小程序
            if (isOriginRelease) {
                if (!isOpenedAppRelease) {
                    return new ApiResult2(1001, "release app can not open unreleased app");
                } else {
                    // 正式版小程序无法打开开发版/体验版小程序
                    if (!TextUtils.equals(envVersion, envRelease)) {
                        return new ApiResult2(1001, "release app can not open unreleased app");
                    }
                }
            }

            // 根据环境版本给目标 appKey 加后缀
            if (isOpenedAppRelease) {
                switch (envVersion) {
                    case envDevelop:
                        appKey = appKey + "_dev";
                        break;
                    case envTrial:
                        appKey = appKey + "_trial";
                        break;
                }
            }

            SwanAppProcessInfo processInfo = null;
            // Process info is taken only from a SwanAppActivity; for any other activity it stays
            // null when passed to the launch.
            if (origAct instanceof SwanAppActivity) {
                processInfo = ((SwanAppActivity) origAct).f0();
            }

            // The scope request is asynchronous; its result reaches LaunchPermissionListener,
            // which carries the callback id cb.
            origin.getPermissionManager().requestScope(origAct, "scope_embedded_smart_program",
                    new LaunchPermissionListener(this, cb, origin, appKey, path, extraData, from, halfModeStyle,
                            runtimeMode, origAct, processInfo));
            // Code 0 here only means the request was accepted. The launch outcome or authorization
            // error arrives later through the callback.
            return new ApiResult2(0);
        }
    }
}
