package lib.swan.apps.core.api.modules.system;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.result.ApiResult;

/**
 * The device's acceleration, x, y and z in g, to the page's callback.
 */
public class AccelerometerApi extends SensorApi {

    public AccelerometerApi(@NonNull SwanApiContext context) {
        super(context, Sensor.TYPE_ACCELEROMETER);
    }

    public ApiResult startAccelerometer(String params) {
        return start(params);
    }

    public ApiResult stopAccelerometer() {
        return stop();
    }

    @Override
    JSONObject toJson(float[] values) {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "x", values[0] / SensorManager.GRAVITY_EARTH);
        JsonUtils.put(json, "y", values[1] / SensorManager.GRAVITY_EARTH);
        JsonUtils.put(json, "z", values[2] / SensorManager.GRAVITY_EARTH);
        return json;
    }
}
