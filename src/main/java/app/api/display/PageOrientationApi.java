/*
 * Exposes three page-orientation calls to mini apps: change, lock and unlock. Each call is
 * registered under the System module with its own whitelist name. Each call builds a fresh action
 * and passes it through runOrientationAction, which wraps it in ContainerCheckAction and hands it
 * to the base class's handleAction. The actions call back into this class for two things:
 * buildResult, which turns a code into an ApiResult, and notifyLockStatus, which sends a
 * pageLockStatus event to the current page.
 */
package app.api.display;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mini.swan.core.message.model.FavorChangeEvent;
import app.runtime.SwanAppRuntime;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import swan.api.annotation.ApiMethod;

import org.json.JSONObject;

/**
 * 页面旋转相关接口
 */
public class PageOrientationApi extends SwanBaseApi implements OrientationConstants {

    /**
     * Returned by getApiName.
     */
    public static final String apiName = "PageOrientationApi";
    public static final String changeOrientationAction = "changeScreenOrientation";
    public static final String lockOrientationAction = "lockScreenOrientation";
    public static final String unlockOrientationAction = "unlockScreenOrientation";

    /**
     * Whitelist names given to the ApiMethod annotations, one for each public call.
     */
    public static final String changeOrientationWhitelist = "swanAPI/changeScreenOrientation";
    public static final String lockOrientationWhitelist = "swanAPI/lockScreenOrientation";
    public static final String unlockOrientationWhitelist = "swanAPI/unlockScreenOrientation";

    public PageOrientationApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        // Matches the module value in each ApiMethod annotation below.
        return "System";
    }

    @Override
    public String getApiName() {
        return apiName;
    }

    /*改变屏幕方向
     *   orientation[string]    屏幕方向：portrait，landscape，reverseLandscape
     *
     * @param param     参数
     * @return          ApiResult
     */
    @ApiMethod(
            module = "System",
            name = changeOrientationAction,
            whitelistName = changeOrientationWhitelist
    )
    public ApiResult changeScreenOrientation(String param) {
        logInfo("#changeScreenOrientation:" + param, false);
        // A new action is created per call and holds only a reference to this API. All persistent
        // state lives in the page's OrientationState.
        return runOrientationAction(param, new SetOrientationAction(this));
    }

    @ApiMethod(
            module = "System",
            name = lockOrientationAction,
            whitelistName = lockOrientationWhitelist
    )
    public ApiResult lockScreenOrientation(String param) {
        logInfo("#lockScreenOrientation:" + param, false);
        // Locking fixes the direction that SetOrientationAction will later refuse to change.
        return runOrientationAction(param, new LockOrientationAction(this));
    }

    @ApiMethod(
            module = "System",
            name = unlockOrientationAction,
            whitelistName = unlockOrientationWhitelist
    )
    public ApiResult unlockScreenOrientation(String param) {
        logInfo("#unlockScreenOrientation:" + param, false);
        // Unlocking clears the flag that lockScreenOrientation sets.
        return runOrientationAction(param, new UnlockOrientationAction(this));
    }

    private ApiResult runOrientationAction(String param, OrientationAction action) {
        // ContainerCheckAction receives the request JSON and callback id from handleAction. It
        // runs its checks before the given action.
        return handleAction(param, true, true, true, new ContainerCheckAction(this, action));
    }

    /**
     * Known codes get their message. Any other code yields a result with the code alone: for
     * example, 2004 carries lockedOrientationMessage, while 202 from SetOrientationAction carries
     * none.
     */
    ApiResult buildResult(int code) {
        String message = getErrorMessage(code);
        if (message != null) {
            return new ApiResult(code, message);
        }
        return new ApiResult(code);
    }

    @Nullable
    private String getErrorMessage(int code) {
        // The empty default falls through to the null return, which buildResult treats as "no
        // message".
        switch (code) {
            case errorLockedOrientation:
                return lockedOrientationMessage;
            case errorUnsupported:
                return unsupportedMessage;
            case errorInvalidMode:
                return invalidModeMessage;
            case errorBackground:
                return backgroundMessage;
            case errorPageBackground:
                return pageBackgroundMessage;
            case errorInternal:
                return internalErrorMessage;
            default:
        }
        return null;
    }

    /**
     * The event goes to whichever page is current when it is sent. ContainerCheckAction has just
     * checked that this page matches the request's slaveId.
     */
    void notifyLockStatus(boolean locked) {
        FavorChangeEvent event = new FavorChangeEvent(pageLockStatusEvent, null);
        // locked maps to 1 and unlocked maps to 0.
        event.put(lockStatusKey, locked ? statusFailure : statusSuccess);
        String currentSlaveId = SwanAppRuntime.getInstance().getCurrentSlaveId();
        SwanAppRuntime.getInstance().sendMessageTo(currentSlaveId, event);
    }

    /**
     * Implemented by the set, lock and unlock actions. ContainerCheckAction calls it only after
     * all its checks pass, so state is never null.
     */
    public interface OrientationAction {
        ApiResult handle(@NonNull Activity activity, @NonNull JSONObject paramJson,
                @NonNull OrientationState state);
    }
}
