package app.canvas.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * What a canvas view shows, as a bitmap.
 */
final class CanvasBitmaps {

    private CanvasBitmaps() {
    }

    /**
     * @return the view drawn into a new bitmap of its size, or null while it has no size
     */
    static Bitmap snapshot(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
