package lib.swan.apps.core.api.modules.system;

import android.hardware.Sensor;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.result.ApiResult;

/**
 * The device's rotation rate, x, y and z in radians a second, to the page's callback.
 */
public class GyroscopeApi extends SensorApi {

    public GyroscopeApi(@NonNull SwanApiContext context) {
        super(context, Sensor.TYPE_GYROSCOPE);
    }

    public ApiResult startGyroscope(String params) {
        return start(params);
    }

    public ApiResult stopGyroscope() {
        return stop();
    }

    @Override
    JSONObject toJson(float[] values) {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "x", values[0]);
        JsonUtils.put(json, "y", values[1]);
        JsonUtils.put(json, "z", values[2]);
        return json;
    }
}
