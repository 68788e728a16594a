package lib.swan.apps.core.api.modules.system;

import androidx.annotation.NonNull;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * Whether the page asked to hear of the touches on it: started and stopped by the page, read by
 * what shows the page.
 */
public class TouchEventListenerApi extends SwanBaseApi {
    private static volatile boolean listening;

    public TouchEventListenerApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    public static boolean isListening() {
        return listening;
    }

    public ApiResult startTouchEventListener() {
        listening = true;
        return ApiResult.success();
    }

    public ApiResult stopTouchEventListener() {
        listening = false;
        return ApiResult.success();
    }
}
