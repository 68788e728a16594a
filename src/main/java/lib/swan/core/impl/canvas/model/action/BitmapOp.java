package lib.swan.core.impl.canvas.model.action;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * A draw op that draws bitmaps: the canvas view keeps them, by key, once the op has drawn.
 */
public interface BitmapOp {

    void putBitmaps(HashMap<String, Bitmap> cache);
}
