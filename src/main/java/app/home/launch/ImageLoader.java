package app.home.launch;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import app.route.AppContextHolder;

/**
 * Loads the image of a URL for the mini-app host's views through the process-wide
 * app.image.cache.ImageLoader (memory and disk cache, background load on a miss).
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Told on the main thread (at once on a cache hit) with the bitmap, null when none loaded.
     */
    public interface LoadCallback {
        void onLoaded(String url, Bitmap bitmap);
    }

    public static void load(final String url, final LoadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onLoaded(url, null);
            return;
        }
        app.image.cache.ImageLoader.getInstance().loadBitmap(AppContextHolder.getAppContext(), Uri.parse(url),
                bitmap -> callback.onLoaded(url, bitmap));
    }

    /** The cached bitmap of the uri (memory, then disk where the uri may use it), null when not cached. */
    public static Bitmap getCached(Uri uri, android.content.Context context) {
        app.image.cache.ImageLoader loader = app.image.cache.ImageLoader.getInstance();
        String key = app.image.util.UriUtils.toCacheKey(uri.toString());
        Bitmap bitmap = app.image.cache.ImageLoader.getMemoryCache(loader).get(key);
        if (bitmap == null && app.image.util.UriUtils.shouldUseDiskCache(uri)) {
            bitmap = app.image.cache.ImageLoader.getDiskCache(loader).get(key);
        }
        return bitmap;
    }

    /** Loads the uri into the caches in the background; the tag names who asked. */
    public static void prefetch(Uri uri, String tag) {
        app.image.cache.ImageLoader.getInstance().loadBitmap(AppContextHolder.getAppContext(), uri, bitmap -> { });
    }
}
