package app.canvas.model;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import org.json.JSONObject;

import app.home.launch.JsonUtils;
import app.home.launch.ScreenUtils;

/**
 * A rectangle of a canvas whose pixels a page reads: "x", "y", "width", "height" in dp.
 */
public class CanvasGetImageDataParams extends CanvasInsertParams {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public CanvasGetImageDataParams(String params) {
        super(params);
        JSONObject json = parse(params);
        x = ScreenUtils.toPx((float) json.optDouble("x", 0));
        y = ScreenUtils.toPx((float) json.optDouble("y", 0));
        width = ScreenUtils.toPx((float) json.optDouble("width", 0));
        height = ScreenUtils.toPx((float) json.optDouble("height", 0));
    }

    /**
     * @return {"width", "height", "data"}: the rectangle's size in pixels and its pixels as
     * base64 of RGBA bytes, row by row; empty data when the rectangle is outside the canvas
     */
    public JSONObject getImageData(View view) {
        JSONObject result = new JSONObject();
        JsonUtils.put(result, "width", width);
        JsonUtils.put(result, "height", height);
        Bitmap bitmap = CanvasBitmaps.snapshot(view);
        if (bitmap == null || width <= 0 || height <= 0 || x < 0 || y < 0
                || x + width > bitmap.getWidth() || y + height > bitmap.getHeight()) {
            JsonUtils.put(result, "data", "");
            return result;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, x, y, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgba[4 * i] = (byte) (p >> 16);
            rgba[4 * i + 1] = (byte) (p >> 8);
            rgba[4 * i + 2] = (byte) p;
            rgba[4 * i + 3] = (byte) (p >>> 24);
        }
        JsonUtils.put(result, "data", Base64.encodeToString(rgba, Base64.NO_WRAP));
        return result;
    }
}
