package app.api.lock;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * The lock screen: whether it is up ("isLocked"), and asking the user to dismiss it, with the
 * answer to the page's callback.
 */
public class ScreenLockApi extends SwanBaseApi {

    public ScreenLockApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    private KeyguardManager keyguard() {
        return (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
    }

    public ApiResult isScreenLockedSync() {
        JSONObject data = new JSONObject();
        JsonUtils.put(data, "isLocked", keyguard().isKeyguardLocked());
        return new ApiResult(0, data);
    }

    public ApiResult unlockScreen(String params) {
        return handleAction(params, true, true, true, (app, activity, json, cb) -> {
            if (!keyguard().isKeyguardLocked()) {
                invokeCallback(cb, ApiResult.success());
                return ApiResult.success();
            }
            keyguard().requestDismissKeyguard(activity, new UnlockCallback(cb));
            return ApiResult.success();
        });
    }

    /**
     * Answers the page once the user dismissed the lock screen or did not.
     */
    private class UnlockCallback extends KeyguardManager.KeyguardDismissCallback {
        private final String callback;

        UnlockCallback(String callback) {
            this.callback = callback;
        }

        @Override
        public void onDismissSucceeded() {
            invokeCallback(callback, ApiResult.success());
        }

        @Override
        public void onDismissError() {
            invokeCallback(callback, new ApiResult(1001, "unlock failed"));
        }

        @Override
        public void onDismissCancelled() {
            invokeCallback(callback, new ApiResult(1001, "unlock cancelled"));
        }
    }
}
