package lib.swan.apps.core.api.modules.system;

import android.app.Activity;
import android.provider.Settings;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.runtime.SwanAppController;

/**
 * The screen's brightness, "value" from 0 to 1: the app's window's own when it set one, the
 * system's otherwise.
 */
public class BrightnessApi extends SwanBaseApi {

    public BrightnessApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    public ApiResult getBrightness() {
        float value = -1;
        Activity activity = SwanAppController.getInstance().getActivity();
        if (activity != null) {
            value = activity.getWindow().getAttributes().screenBrightness;
        }
        if (value < 0) {
            value = Settings.System.getInt(getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
        }
        JSONObject data = new JSONObject();
        JsonUtils.put(data, "value", value);
        return new ApiResult(0, data);
    }
}
