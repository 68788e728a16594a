package lib.swan.apps.core.api.modules.system;

import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.home.launch.ThreadUtils2;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * Shows the app's page over the whole screen: no status bar, no navigation bar.
 */
public class RequestFullScreenApi extends SwanBaseApi {

    public RequestFullScreenApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    public ApiResult requestFullScreen(String params) {
        return handleAction(params, true, true, false, (app, activity, json, cb) -> {
            ThreadUtils2.runOnUiThread(() -> {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            });
            return ApiResult.success();
        });
    }
}
