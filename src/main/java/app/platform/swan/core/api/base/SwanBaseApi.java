package app.platform.swan.core.api.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.swan.framework.api.result.ApiResult2;
import app.frame.ActivityListener;
import app.log.SwanLog;
import app.platform.swan.core.api.result.ApiResult;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;

/**
 * Base of the handlers of mini-app API calls: reads a call's JSON parameters, checks that the app,
 * its Activity and a callback name are there when the action needs them, and answers callbacks.
 */
public abstract class SwanBaseApi {
    /**
     * Key of the callback name in a call's parameters.
     */
    public static final String KEY_CALLBACK = "cb";

    private final SwanApiContext apiContext;

    public SwanBaseApi(@NonNull SwanApiContext apiContext) {
        this.apiContext = apiContext;
    }

    public SwanApiContext getSwanApiContext() {
        return apiContext;
    }

    public Context getContext() {
        return apiContext.getContext();
    }

    public String getModuleName() {
        return getClass().getSimpleName();
    }

    /**
     * @return the handler's name in the log
     */
    public String getApiName() {
        return getClass().getSimpleName();
    }

    public String getLogTag() {
        return "Api-" + getModuleName();
    }

    /**
     * An action that needs the call's parameters.
     */
    public interface ActionHandler {
        ApiResult handle(@Nullable SwanApp app, @Nullable Activity activity, @NonNull JSONObject params,
                         @Nullable String callback);
    }

    /**
     * An action without parameters.
     */
    public interface DismissListener {
        ApiResult onAction(@Nullable SwanApp app, @Nullable Activity activity);
    }

    /**
     * Reads a call's parameters.
     *
     * @return success and the parameters, or {@link ApiResult#INVALID_PARAMS} and null
     */
    public static Pair<ApiResult, JSONObject> parseParams(String params) {
        Pair<ApiResult2, JSONObject> parsed = parseJson(params);
        return new Pair<>(parsed.first, parsed.second);
    }

    public static Pair<ApiResult2, JSONObject> parseJson(String params) {
        if (TextUtils.isEmpty(params)) {
            return new Pair<>(new ApiResult2(ApiResult.CODE_INVALID_PARAMS, "params is empty"), null);
        }
        try {
            return new Pair<>(ApiResult2.success(), new JSONObject(params));
        } catch (JSONException e) {
            return new Pair<>(new ApiResult2(ApiResult.CODE_INVALID_PARAMS, "params is not json"), null);
        }
    }

    /**
     * Runs an action after reading its parameters and checking what it needs.
     *
     * @param needApp      the action needs the running app
     * @param needActivity the action needs the Activity that shows the app
     * @param needCallback the action answers later, through the callback its parameters name
     */
    public ApiResult handleAction(String params, boolean needApp, boolean needActivity, boolean needCallback,
                                  @NonNull ActionHandler handler) {
        Pair<ApiResult2, JSONObject> parsed = parseJson(params);
        if (!parsed.first.isSuccess()) {
            return parsed.first;
        }
        SwanApp app = null;
        if (needApp) {
            app = SwanApp.get();
            if (!app.isAvailable()) {
                return new ApiResult(1001, "swan app is null");
            }
        }
        Activity activity = null;
        if (needActivity) {
            activity = SwanAppController.getInstance().getActivity();
            if (activity == null) {
                return new ApiResult(1001, "swan activity is null");
            }
        }
        String callback = null;
        if (needCallback) {
            callback = parsed.second.optString(KEY_CALLBACK);
            if (TextUtils.isEmpty(callback)) {
                return new ApiResult(ApiResult.CODE_INVALID_PARAMS, "cb is required");
            }
        }
        return handler.handle(app, activity, parsed.second, callback);
    }

    /**
     * Runs an action without parameters after checking what it needs.
     */
    public ApiResult handleSimpleAction(boolean needApp, boolean needActivity, @NonNull DismissListener handler) {
        SwanApp app = null;
        if (needApp) {
            app = SwanApp.get();
            if (!app.isAvailable()) {
                return new ApiResult(1001, "swan app is null");
            }
        }
        Activity activity = null;
        if (needActivity) {
            activity = SwanAppController.getInstance().getActivity();
            if (activity == null) {
                return new ApiResult(1001, "swan activity is null");
            }
        }
        return handler.onAction(app, activity);
    }

    /**
     * Answers the page's callback of that name. A call without a callback name is answered only by
     * its return value.
     */
    public void invokeCallback(String callback, ApiResult result) {
        if (TextUtils.isEmpty(callback) || result == null) {
            return;
        }
        apiContext.handleCallback(callback, result.toJsonString());
    }

    public void sendResult(String callback, ApiResult result) {
        invokeCallback(callback, result);
    }

    /**
     * @return whether no page of the app is in sight: no frame shows it, or the frame is in the
     * background
     */
    public boolean isInvisible() {
        ActivityListener frame = SwanAppController.getInstance().getActivityListener();
        return frame == null || frame.isBackground();
    }

    public void logInfo(String msg, boolean error) {
        if (error) {
            SwanLog.error(getLogTag(), msg);
        } else {
            SwanLog.info(getLogTag(), msg);
        }
    }

    public void log(String msg, boolean error) {
        logInfo(msg, error);
    }

    public void logCall(String msg, boolean error) {
        logInfo(msg, error);
    }

    public void logApi(String msg, boolean error) {
        logInfo(msg, error);
    }
}
