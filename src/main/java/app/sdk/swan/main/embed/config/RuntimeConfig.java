package app.sdk.swan.main.embed.config;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.runtime.LaunchParams;

/**
 * The half screen's runtime config: the launch's "runtimeConfig" JSON (runtimeMode, halfModeStyle,
 * the height and the mask), read by the half-screen view. Keys a JSON leaves out keep the value of
 * the config it is merged into, else the defaults below.
 */
public class RuntimeConfig {
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_HEIGHT_RATIO = "heightRatio";
    public static final String KEY_FULL_MASK_ALPHA = "UIMaskFullAlpha";
    public static final String KEY_SOURCE = "source";

    /** "1": stays at the half height; "2": may be dragged to full screen. */
    public String mode = "1";
    /** "1": a fixed low half screen; else a share of the screen width. */
    public String heightType = "0";
    /** Height in pixels, used when in (0, screen height]. */
    public int height;
    /** Share of the screen height, used when in (0, 1). */
    public String heightRatio;
    public boolean showMask = true;
    public int maskColor = Color.BLACK;
    public float halfMaskAlpha = 0.5f;
    public float fullMaskAlpha = 0.5f;
    /** "1": a tap on the mask does not close the half screen. */
    public String source;

    /**
     * @return the config of the JSON text, or null for empty or broken text
     */
    public static RuntimeConfig parse(String json) {
        return fromJsonString(json);
    }

    public static RuntimeConfig fromJsonString(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return fromJson(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public static RuntimeConfig fromJson(JSONObject json) {
        return mergeJson(json, new RuntimeConfig());
    }

    /**
     * @return a new config: the keys of the JSON over the values of the given config
     */
    public static RuntimeConfig mergeJson(JSONObject json, RuntimeConfig base) {
        RuntimeConfig config = new RuntimeConfig();
        config.mode = json.optString(LaunchParams.RUNTIME_MODE, base.mode);
        config.heightType = json.optString(LaunchParams.HALF_MODE_STYLE, base.heightType);
        config.height = json.optInt(KEY_HEIGHT, base.height);
        config.heightRatio = json.optString(KEY_HEIGHT_RATIO, base.heightRatio);
        config.showMask = json.optBoolean(LaunchParams.UI_MASK, base.showMask);
        config.maskColor = base.maskColor;
        String color = json.optString(LaunchParams.UI_MASK_COLOR);
        if (!TextUtils.isEmpty(color)) {
            try {
                config.maskColor = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                // an unknown colour keeps the one before
            }
        }
        config.halfMaskAlpha = (float) json.optDouble(LaunchParams.UI_MASK_ALPHA, base.halfMaskAlpha);
        config.fullMaskAlpha = (float) json.optDouble(KEY_FULL_MASK_ALPHA, base.fullMaskAlpha);
        config.source = json.optString(KEY_SOURCE, base.source);
        return config;
    }

    /**
     * @return whether both alphas are in [0, 1]
     */
    public static boolean isValidMaskAlpha(float halfAlpha, float fullAlpha) {
        return halfAlpha >= 0 && halfAlpha <= 1 && fullAlpha >= 0 && fullAlpha <= 1;
    }
}
