package lib.swan.apps.core.api.modules.system;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * Base of the System APIs that report a sensor: start listens at the rate the page asks for
 * ("interval": "game", "ui" or "normal") and answers every reading through the page's callback;
 * stop ends it.
 */
abstract class SensorApi extends SwanBaseApi implements SensorEventListener {
    private final int sensorType;
    private volatile String callback;
    private boolean listening;

    SensorApi(@NonNull SwanApiContext context, int sensorType) {
        super(context);
        this.sensorType = sensorType;
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    /**
     * @return the reading as the page gets it
     */
    abstract JSONObject toJson(float[] values);

    private SensorManager sensorManager() {
        return (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    ApiResult start(String params) {
        return handleAction(params, true, false, true, (app, activity, json, cb) -> {
            SensorManager manager = sensorManager();
            Sensor sensor = manager == null ? null : manager.getDefaultSensor(sensorType);
            if (sensor == null) {
                return new ApiResult(1001, "no sensor on this device");
            }
            String interval = json.optString("interval");
            int rate = "game".equals(interval) ? SensorManager.SENSOR_DELAY_GAME
                    : "ui".equals(interval) ? SensorManager.SENSOR_DELAY_UI : SensorManager.SENSOR_DELAY_NORMAL;
            synchronized (this) {
                if (listening) {
                    manager.unregisterListener(this);
                }
                callback = cb;
                listening = manager.registerListener(this, sensor, rate);
            }
            return listening ? ApiResult.success() : new ApiResult(1001, "sensor refused");
        });
    }

    synchronized ApiResult stop() {
        if (listening) {
            sensorManager().unregisterListener(this);
            listening = false;
        }
        return ApiResult.success();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        invokeCallback(callback, new ApiResult(0, toJson(event.values)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
