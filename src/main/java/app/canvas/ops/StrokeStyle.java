package app.canvas.ops;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import org.json.JSONArray;

import app.home.launch.ScreenUtils;

/**
 * A colour or gradient to stroke with: ["normal", [r, g, b, a]], ["linear", [x0, y0, x1, y1],
 * stops] or ["radial", [x, y, r], stops], stops being [[offset, [r, g, b, a]], ...]; positions in
 * dp, colour parts 0-255.
 */
public class StrokeStyle {
    private int color;
    private Shader shader;
    private boolean valid;

    public StrokeStyle(JSONArray params) {
        String type = params.optString(0);
        if ("normal".equals(type)) {
            JSONArray rgba = params.optJSONArray(1);
            valid = rgba != null;
            color = valid ? color(rgba) : Color.BLACK;
        } else if ("linear".equals(type) || "radial".equals(type)) {
            JSONArray geometry = params.optJSONArray(1);
            JSONArray stops = params.optJSONArray(2);
            if (geometry == null || stops == null || stops.length() < 2) {
                return;
            }
            int[] colors = new int[stops.length()];
            float[] offsets = new float[stops.length()];
            for (int i = 0; i < stops.length(); i++) {
                JSONArray stop = stops.optJSONArray(i);
                offsets[i] = stop == null ? 0 : (float) stop.optDouble(0);
                colors[i] = stop == null ? Color.BLACK : color(stop.optJSONArray(1));
            }
            if ("linear".equals(type) && geometry.length() > 3) {
                shader = new LinearGradient(px(geometry, 0), px(geometry, 1), px(geometry, 2), px(geometry, 3),
                        colors, offsets, Shader.TileMode.CLAMP);
            } else if ("radial".equals(type) && geometry.length() > 2 && px(geometry, 2) > 0) {
                shader = new RadialGradient(px(geometry, 0), px(geometry, 1), px(geometry, 2),
                        colors, offsets, Shader.TileMode.CLAMP);
            }
            valid = shader != null;
        }
    }

    private static float px(JSONArray array, int index) {
        return ScreenUtils.toPx((float) array.optDouble(index));
    }

    /**
     * @return the colour of [r, g, b, a]; black when it is missing
     */
    static int color(JSONArray rgba) {
        if (rgba == null || rgba.length() < 3) {
            return Color.BLACK;
        }
        return Color.argb(rgba.optInt(3, 255), rgba.optInt(0), rgba.optInt(1), rgba.optInt(2));
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isGradient() {
        return shader != null;
    }

    public Shader getShader() {
        return shader;
    }

    public int getColor() {
        return color;
    }
}
