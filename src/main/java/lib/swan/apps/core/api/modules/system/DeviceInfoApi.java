package lib.swan.apps.core.api.modules.system;

import android.os.Build;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * What the device is: brand, model, system and platform, to the page's callback.
 */
public class DeviceInfoApi extends SwanBaseApi {

    public DeviceInfoApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    public ApiResult getDeviceInfo(String params) {
        return handleAction(params, false, false, true, (app, activity, json, cb) -> {
            JSONObject data = new JSONObject();
            JsonUtils.put(data, "brand", Build.BRAND);
            JsonUtils.put(data, "model", Build.MODEL);
            JsonUtils.put(data, "system", "Android " + Build.VERSION.RELEASE);
            JsonUtils.put(data, "platform", "android");
            invokeCallback(cb, new ApiResult(0, data));
            return ApiResult.success();
        });
    }
}
