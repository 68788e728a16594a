package app.canvas.model;

import android.graphics.Bitmap;
import android.view.View;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.home.launch.ScreenUtils;

/**
 * A rectangle of a canvas a page saves as a picture: "x", "y", "width", "height" (dp; the whole
 * canvas by default), "destWidth", "destHeight" (pixels of the picture; the rectangle's by
 * default), "fileType" ("png" or "jpg") and "quality" (0 to 1, for jpg).
 */
public class ToTempFileParams extends CanvasInsertParams {
    private final JSONObject json;

    public ToTempFileParams(String params) {
        super(params);
        json = parse(params);
    }

    public boolean isJpg() {
        return "jpg".equalsIgnoreCase(json.optString("fileType"));
    }

    /**
     * @return whether the picture was written to the path
     */
    public boolean saveBitmap(View view, String path) {
        Bitmap bitmap = CanvasBitmaps.snapshot(view);
        if (bitmap == null) {
            return false;
        }
        int x = ScreenUtils.toPx((float) json.optDouble("x", 0));
        int y = ScreenUtils.toPx((float) json.optDouble("y", 0));
        int width = json.has("width") ? ScreenUtils.toPx((float) json.optDouble("width")) : bitmap.getWidth() - x;
        int height = json.has("height") ? ScreenUtils.toPx((float) json.optDouble("height")) : bitmap.getHeight() - y;
        if (x < 0 || y < 0 || width <= 0 || height <= 0 || x + width > bitmap.getWidth()
                || y + height > bitmap.getHeight()) {
            return false;
        }
        Bitmap picture = Bitmap.createBitmap(bitmap, x, y, width, height);
        int destWidth = json.optInt("destWidth", width);
        int destHeight = json.optInt("destHeight", height);
        if (destWidth > 0 && destHeight > 0 && (destWidth != width || destHeight != height)) {
            picture = Bitmap.createScaledBitmap(picture, destWidth, destHeight, true);
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        int quality = (int) Math.round(Math.max(0, Math.min(1, json.optDouble("quality", 1))) * 100);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return picture.compress(isJpg() ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
