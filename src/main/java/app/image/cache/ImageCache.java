package app.image.cache;

import android.graphics.Bitmap;

/**
 * A keyed bitmap store of the image loader.
 */
public interface ImageCache {
    Bitmap get(String key);

    void put(String key, Bitmap bitmap);

    boolean contains(String key);

    void remove(String key);

    void clean();
}
