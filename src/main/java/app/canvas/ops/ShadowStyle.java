package app.canvas.ops;

import android.graphics.Color;

import org.json.JSONArray;

import app.home.launch.ScreenUtils;

/**
 * The shadow of what is drawn: [offsetX, offsetY, blur (dp), [r, g, b, a] (0-255)].
 */
public class ShadowStyle {
    public final float offsetX;
    public final float offsetY;
    public final float blur;
    public final int color;
    private final boolean valid;

    public ShadowStyle(JSONArray params) {
        valid = params != null && params.length() > 3 && params.optJSONArray(3) != null;
        offsetX = valid ? ScreenUtils.toPx((float) params.optDouble(0)) : 0;
        offsetY = valid ? ScreenUtils.toPx((float) params.optDouble(1)) : 0;
        blur = valid ? ScreenUtils.toPx((float) params.optDouble(2)) : 0;
        color = valid ? StrokeStyle.color(params.optJSONArray(3)) : Color.TRANSPARENT;
    }

    public boolean isValid() {
        return valid;
    }
}
