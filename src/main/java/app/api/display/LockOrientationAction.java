/*
 * Locks the page to the direction it currently shows. It records that direction in the shared
 * OrientationState and sets the locked flag, which SetOrientationAction checks. The page is then
 * told about the new lock status.
 */
package app.api.display;

import static app.api.display.OrientationConstants.autoOrientation;
import static app.api.display.OrientationConstants.unknownOrientation;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.platform.swan.core.api.result.ApiResult;
import org.json.JSONObject;

public class LockOrientationAction implements PageOrientationApi.OrientationAction {

    private final PageOrientationApi orientationApi;

    public LockOrientationAction(PageOrientationApi api) {
        orientationApi = api;
    }

    @Override
    public ApiResult handle(
            @NonNull Activity activity,
            @NonNull JSONObject paramJson,
            @NonNull OrientationState state
    ) {
        String rotationName = PageOrientationManager.getRotationName(activity);
        String currentOrientation = PageOrientationManager.getOrientationName(activity);

        // The rotation name is kept when the reported orientation is auto, unknown or already
        // equal to it. Otherwise the reported orientation wins: for example, rotation "portrait"
        // with reported "landscape" stores "landscape".
        boolean trueStatus = TextUtils.equals(autoOrientation, currentOrientation)
                || TextUtils.equals(unknownOrientation, currentOrientation)
                || TextUtils.equals(rotationName, currentOrientation);
        if (!trueStatus) {
            // 实际方向有效且与旋转方向不同时，以实际方向为准
            rotationName = currentOrientation;
        }

        state.locked = true;
        state.currentOrientation = rotationName;
        // Only an auto-preference page has its activity pinned to the chosen direction. For other
        // preferences, only the state changes.
        if (TextUtils.equals(autoOrientation, state.orientation)) {
            PageOrientationManager.getRotator().setOrientation(activity, rotationName);
        }
        // Sends lockStatus 1 to the current page; see notifyLockStatus.
        orientationApi.notifyLockStatus(true);
        return ApiResult.success();
    }
}
