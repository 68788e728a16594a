package app.canvas.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.canvas.ops.CanvasOp;
import app.canvas.ops.DrawContext;
import app.home.launch.ScreenUtils;
import lib.swan.core.impl.canvas.model.action.BitmapOp;

/**
 * Pixels a page puts on its canvas: "data" (base64 of RGBA bytes, row by row) of a "width" x
 * "height" pixel image drawn with its top left corner at "x", "y" (dp).
 */
public class PutImageDataParams extends CanvasInsertParams {
    public static final int CODE_DATA_LENGTH = 2001;
    public static final int CODE_SIZE = 2002;

    public final int x;
    public final int y;
    public final int width;
    public final int height;
    private final byte[] data;

    public PutImageDataParams(String params) {
        super(params);
        JSONObject json = parse(params);
        x = ScreenUtils.toPx((float) json.optDouble("x", 0));
        y = ScreenUtils.toPx((float) json.optDouble("y", 0));
        width = json.optInt("width");
        height = json.optInt("height");
        byte[] bytes;
        try {
            bytes = Base64.decode(json.optString("data"), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        data = bytes;
    }

    /**
     * @return 0, {@link #CODE_SIZE} for an empty image or {@link #CODE_DATA_LENGTH} when the data
     * is not width x height pixels
     */
    public int validate() {
        if (width <= 0 || height <= 0) {
            return CODE_SIZE;
        }
        if (data.length != width * height * 4) {
            return CODE_DATA_LENGTH;
        }
        return 0;
    }

    /**
     * @return the op that draws the image
     */
    public List<CanvasOp> getLayers() {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (data[4 * i + 3] & 0xff) << 24 | (data[4 * i] & 0xff) << 16
                    | (data[4 * i + 1] & 0xff) << 8 | data[4 * i + 2] & 0xff;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return Collections.singletonList(new ImageDataOp(bitmap, x, y, canvasId + "@" + x + "," + y));
    }

    /**
     * The image goes on top of what the canvas shows: its layer is added to the canvas's layers.
     */
    public boolean isClear() {
        return true;
    }

    /**
     * Draws put pixels; the canvas view keeps the bitmap by key.
     */
    static class ImageDataOp extends CanvasOp implements BitmapOp {
        private final Bitmap bitmap;
        private final int left;
        private final int top;
        private final String key;

        ImageDataOp(Bitmap bitmap, int left, int top, String key) {
            this.bitmap = bitmap;
            this.left = left;
            this.top = top;
            this.key = key;
        }

        @Override
        public void parse(JSONArray params) {
        }

        @Override
        public void draw(DrawContext context, Canvas canvas) {
            canvas.drawBitmap(bitmap, left, top, null);
        }

        @Override
        public void putBitmaps(HashMap<String, Bitmap> cache) {
            cache.put(key, bitmap);
        }
    }
}
