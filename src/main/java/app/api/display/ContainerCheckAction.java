/*
 * Every orientation call passes through this gate before its action runs. It rejects the call if
 * the app runs as an embedded view, if the app or the calling page is in the background, if the
 * current page has no orientation state, or if the portrait-only display setting is on. Only when
 * all of these checks pass does it hand the current page's OrientationState to the wrapped
 * OrientationAction. The callback for the request id is invoked only when the action succeeds.
 */
package app.api.display;

import static app.api.display.OrientationConstants.errorBackground;
import static app.api.display.OrientationConstants.errorInternal;
import static app.api.display.OrientationConstants.errorInvalidMode;
import static app.api.display.OrientationConstants.errorPageBackground;
import static app.api.display.OrientationConstants.errorUnsupported;
import static app.api.display.OrientationConstants.slaveIdKey;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.embed.SwanFrameContainerType;

import app.frame.ActivityListener;
import sdk.app.swan.apps.setting.display.DisplayModeSettings;
import app.page.fragment.GuideConfigModel;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import org.json.JSONObject;

public class ContainerCheckAction implements SwanBaseApi.ActionHandler {

    /**
     * Used to build error results and to invoke the success callback.
     */
    private final PageOrientationApi orientationApi;
    /**
     * The set, lock or unlock step that runs once every check has passed.
     */
    private final PageOrientationApi.OrientationAction action;

    public ContainerCheckAction(PageOrientationApi api, PageOrientationApi.OrientationAction action) {
        orientationApi = api;
        this.action = action;
    }

    @Override
    public ApiResult handle(SwanApp obj, Activity activity, @NonNull JSONObject jsonObj,
            String id) {
        // A missing listener is treated the same as an embedded container: both return code 2001.
        ActivityListener listener = SwanAppController.getInstance().getActivityListener();
        if (listener == null || listener.getFrameContainerType() == SwanFrameContainerType.EMBED_VIEW) {
            return orientationApi.buildResult(errorInvalidMode);
        }
        if (listener.isBackground()) {
            return orientationApi.buildResult(errorBackground);
        }
        // optString returns "" when the key is absent, so a request without a slaveId fails the
        // isEmpty test and returns 2003.
        String slaveId = jsonObj.optString(slaveIdKey);
        String currentSlaveId = SwanAppRuntime.getInstance().getCurrentSlaveId();
        if (TextUtils.isEmpty(slaveId) || !TextUtils.equals(slaveId, currentSlaveId)) {
            return orientationApi.buildResult(errorPageBackground);
        }

        // Both a missing current model and a model with no orientation state return internal error
        // 1001.
        GuideConfigModel pageView = SwanAppRuntime.getInstance().getCurrentModel();
        OrientationState state = pageView != null ? pageView.getOrientationState() : null;
        if (state == null) {
            return orientationApi.buildResult(errorInternal);
        }
        // This check comes after the state lookup and applies to unlock too, so portrait-only mode
        // rejects every action with 2005.
        if (DisplayModeSettings.isPortraitOnly()) {
            return orientationApi.buildResult(errorUnsupported);
        }

        // Failed results skip the callback and only go back to the caller.
        ApiResult result = action.handle(activity, jsonObj, state);
        if (result.isSuccess()) {
            orientationApi.invokeCallback(id, result);
        }

        return result;
    }
}
