/*
 * Wraps a caller's load listener so that a freshly loaded bitmap is cached before the caller sees
 * it. Bitmaps whose URI passes the disk-cache check go to the loader's disk cache, others go to
 * its memory cache, and null results are not cached.
 */
package app.image.cache;

import android.graphics.Bitmap;
import android.net.Uri;

import app.image.util.UriUtils;

public class CacheWritingListener implements BitmapLoadTask.BitmapLoadListener {

    public final ImageLoader imageLoader;
    public final Uri uri;
    public final String key;
    public final BitmapLoadTask.BitmapLoadListener listener;

    public CacheWritingListener(ImageLoader imageLoader, Uri uri, String key, BitmapLoadTask.BitmapLoadListener listener) {
        this.imageLoader = imageLoader;
        this.uri = uri;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            if (UriUtils.shouldUseDiskCache(uri)) {
                ImageLoader.getDiskCache(imageLoader).put(key, bitmap);
            } else {
                ImageLoader.getMemoryCache(imageLoader).put(key, bitmap);
            }
        }
        // The wrapped listener is called even for a null bitmap, and only after any cache write.
        listener.onBitmapLoaded(bitmap);
    }
}
