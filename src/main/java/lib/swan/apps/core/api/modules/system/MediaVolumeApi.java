package lib.swan.apps.core.api.modules.system;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * The media volume, "value" from 0 to 1.
 */
public class MediaVolumeApi extends SwanBaseApi {

    public MediaVolumeApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    private AudioManager audio() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public ApiResult getMediaVolume() {
        AudioManager audio = audio();
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        JSONObject data = new JSONObject();
        JsonUtils.put(data, "value", max <= 0 ? 0 : (double) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / max);
        return new ApiResult(0, data);
    }

    public ApiResult setMediaVolume(String params) {
        return handleAction(params, false, false, false, (app, activity, json, cb) -> {
            double value = json.optDouble("value", Double.NaN);
            if (Double.isNaN(value) || value < 0 || value > 1) {
                return new ApiResult(202, "value must be from 0 to 1");
            }
            AudioManager audio = audio();
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int) Math.round(value * max), 0);
            return ApiResult.success();
        });
    }
}
