/*
 * Builds a Bitmap of the requested width and height from a source string.
 */
package app.swan.bridge;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap createBitmap(String source, int width, int height);
}
