/*
 * Releases the page's orientation lock and tells the page its lock status is now 0. An
 * auto-preference page is also handed back to automatic rotation. Unlike LockOrientationAction, it
 * leaves currentOrientation as it was.
 */
package app.api.display;

import static app.api.display.OrientationConstants.autoOrientation;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.platform.swan.core.api.result.ApiResult;
import org.json.JSONObject;

public class UnlockOrientationAction implements PageOrientationApi.OrientationAction {

    private final PageOrientationApi orientationApi;

    public UnlockOrientationAction(PageOrientationApi api) {
        orientationApi = api;
    }

    @Override
    public ApiResult handle(
            @NonNull Activity activity,
            @NonNull JSONObject paramJson,
            @NonNull OrientationState state
    ) {
        state.locked = false;
        // A page with a fixed preference keeps its current direction; only the flag changes.
        if (TextUtils.equals(autoOrientation, state.orientation)) {
            PageOrientationManager.getRotator().setOrientation(activity, autoOrientation);
        }
        orientationApi.notifyLockStatus(false);
        return ApiResult.success();
    }
}
