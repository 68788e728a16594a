package lib.swan.apps.core.api.modules.system;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * What the device can do: its processor cores and its memory in MB, to the page's callback.
 */
public class DeviceProfileApi extends SwanBaseApi {

    public DeviceProfileApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    public ApiResult getDeviceProfile(String params) {
        return handleAction(params, false, false, true, (app, activity, json, cb) -> {
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            ((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
            JSONObject data = new JSONObject();
            JsonUtils.put(data, "cores", Runtime.getRuntime().availableProcessors());
            JsonUtils.put(data, "totalMemory", memory.totalMem / (1024 * 1024));
            invokeCallback(cb, new ApiResult(0, data));
            return ApiResult.success();
        });
    }
}
