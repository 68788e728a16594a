/*
 * Applies a requested screen direction to the current page. It first validates the requested name
 * and refuses the change while the page is locked. A page with a fixed preference is set straight
 * to the new direction. An auto-preference page starts a rotation, and on non-foldable devices the
 * rotation is skipped when the page already faces that way.
 */
package app.api.display;

import static app.api.display.OrientationConstants.autoOrientation;
import static app.api.display.OrientationConstants.errorLockedOrientation;
import static app.api.display.OrientationConstants.landscapeOrientation;
import static app.api.display.OrientationConstants.orientationKey;
import static app.api.display.OrientationConstants.portraitOrientation;
import static app.api.display.OrientationConstants.reverseLandscapeOrientation;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.home.launch.ScreenUtils;
import app.util.device.FoldScreenUtils;
import app.platform.swan.core.api.result.ApiResult;
import org.json.JSONObject;

/**
 * 改变转屏方向的具体态步骤
 */
public class SetOrientationAction implements PageOrientationApi.OrientationAction {

    private final PageOrientationApi orientationApi;

    public SetOrientationAction(PageOrientationApi api) {
        orientationApi = api;
    }

    @Override
    public ApiResult handle(@NonNull Activity activity, @NonNull JSONObject paramJson,
            @NonNull OrientationState state) {
        // A missing key yields "", which fails the check below.
        String wantedOrientation = paramJson.optString(orientationKey);
        // Only portrait, landscape and reverseLandscape are accepted here. An auto or
        // reversePortrait request returns 202, which has no mapped message.
        if (!TextUtils.equals(portraitOrientation, wantedOrientation) &&
                    !TextUtils.equals(landscapeOrientation, wantedOrientation) &&
                    !TextUtils.equals(reverseLandscapeOrientation, wantedOrientation)) {
            // 参数错误
            return orientationApi.buildResult(202);
        }
        // The flag is set by LockOrientationAction and cleared by UnlockOrientationAction.
        if (state.locked) {
            return orientationApi.buildResult(errorLockedOrientation);
        }

        // For a non-auto preference, the request is applied directly.
        if (!TextUtils.equals(autoOrientation, state.orientation)) {
            // 自定义按指定方向处理
            if (FoldScreenUtils.isFoldableDevice() && FoldScreenUtils.isNearSquareScreen(activity)) {
                if (TextUtils.equals(portraitOrientation, wantedOrientation)) {
                    ScreenUtils.adjustFoldScreen(activity, true);
                } else {
                    ScreenUtils.adjustFoldScreen(activity, false);
                }
            }
            PageOrientationManager.getRotator().setOrientation(activity, wantedOrientation);
            return ApiResult.success();
        }

        // Auto preference: the request is compared with the activity's current rotation.
        String currentOrientation = PageOrientationManager.getRotationName(activity);
        // Foldable devices skip the same-direction shortcut, so they always start a rotation.
        if (!FoldScreenUtils.isFoldableDevice()){
            if (TextUtils.equals(wantedOrientation, currentOrientation)) {
                // 相同方向无需操作
                return ApiResult.success();
            }
        }

        // 自动旋转，开始转屏
        PageOrientationManager.getRotator().startRotation(activity, wantedOrientation);

        return ApiResult.success();
    }
}
