package lib.swan.apps.core.api.modules.system;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.result.ApiResult;

/**
 * Where the device points, "direction" in degrees from north (0 to 360), to the page's callback.
 */
public class CompassApi extends SensorApi {

    public CompassApi(@NonNull SwanApiContext context) {
        super(context, Sensor.TYPE_ROTATION_VECTOR);
    }

    public ApiResult startCompass(String params) {
        return start(params);
    }

    public ApiResult stopCompass(String params) {
        return stop();
    }

    public ApiResult stopCompass() {
        return stop();
    }

    @Override
    JSONObject toJson(float[] values) {
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrixFromVector(rotation, values);
        SensorManager.getOrientation(rotation, orientation);
        double direction = (Math.toDegrees(orientation[0]) + 360) % 360;
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "direction", direction);
        return json;
    }
}
