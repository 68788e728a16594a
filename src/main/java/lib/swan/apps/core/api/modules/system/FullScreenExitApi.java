package lib.swan.apps.core.api.modules.system;

import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.home.launch.ThreadUtils2;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * Gives the screen back its status and navigation bars after requestFullScreen.
 */
public class FullScreenExitApi extends SwanBaseApi {

    public FullScreenExitApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    public ApiResult exitFullScreen(String params) {
        return handleAction(params, true, true, false, (app, activity, json, cb) -> {
            ThreadUtils2.runOnUiThread(() -> {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            });
            return ApiResult.success();
        });
    }
}
