/*
 * Provides a lazily created shared loader that answers bitmap requests by URI from a memory cache,
 * then a disk cache, and otherwise starts a background load task whose result is cached through
 * CacheWritingListener. The disk cache is built with the memory cache and the target size, and
 * setTargetSize keeps both copies of that size in step. Setters return the loader for chaining.
 * release clears the memory cache and drops the shared instance, so the next getInstance builds
 * fresh caches.
 */
package app.image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import app.image.util.Preconditions;
import app.image.util.UriUtils;

public class ImageLoader {

    public static final int MEMORY_CACHE_CAPACITY = 20;
    public static final int DISK_CACHE_VERSION = 1;
    public static final String CACHE_DIR;

    static {
        // CACHE_DIR is computed once, when the class is first loaded, from the external storage
        // path.
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().getPath()).append("/examplevendor/.imagecache/");
        CACHE_DIR = sb.toString();
    }

    public static ImageLoader instance;

    public int targetSize;
    public MemoryCache memoryCache;
    public DiskCache diskCache;

    public ImageLoader() {
        targetSize = 19656;
        memoryCache = new MemoryCache(MEMORY_CACHE_CAPACITY);
        diskCache = new DiskCache(CACHE_DIR, DISK_CACHE_VERSION, targetSize, memoryCache);
    }

    public static DiskCache getDiskCache(ImageLoader imageLoader) {
        return imageLoader.diskCache;
    }

    public static MemoryCache getMemoryCache(ImageLoader imageLoader) {
        return imageLoader.memoryCache;
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Only the memory cache is cleared here; nothing is called on the disk cache.
     */
    public static void release() {
        if (instance != null) {
            instance.memoryCache.clean();
            instance = null;
        }
    }

    public ImageLoader setEvictionPolicy(MemoryCache.EvictionPolicy evictionPolicy) {
        memoryCache.setEvictionPolicy(evictionPolicy);
        return this;
    }

    public ImageLoader setMemoryCacheSize(int capacity) {
        memoryCache.setCapacity(capacity);
        return this;
    }

    public ImageLoader setDiskCacheSize(int maxSize) {
        diskCache.setMaxSize(maxSize);
        return this;
    }

    public ImageLoader setDiskCacheName(String name) {
        diskCache.setName(name);
        return this;
    }

    public ImageLoader setTargetSize(int targetSize) {
        this.targetSize = targetSize;
        diskCache.setTargetSize(targetSize);
        return this;
    }

    public String getDiskCachePath(Uri uri) {
        Preconditions.checkNotNull(uri, "uri");
        // The key is derived the same way loadBitmap derives it, so the path matches where that
        // URI's disk entry is looked up.
        return diskCache.getPath(UriUtils.toCacheKey(uri.toString()));
    }

    // Stores the bitmap in the caches of this loader.
    public void cacheBitmap(String key, Bitmap bitmap) {
        memoryCache.put(key, bitmap);
        diskCache.put(key, bitmap);
    }

    public void loadBitmap(Context context, Uri uri, BitmapLoadTask.BitmapLoadListener listener) {
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(uri, "uri");
        Preconditions.checkNotNull(listener, "listener");

        // Memory is checked first; the disk cache is consulted only for URIs that
        // UriUtils.shouldUseDiskCache accepts, the same test CacheWritingListener uses to choose
        // where to store.
        String key = UriUtils.toCacheKey(uri.toString());
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap == null && UriUtils.shouldUseDiskCache(uri)) {
            bitmap = diskCache.get(key);
        }
        if (bitmap != null) {
            // On a cache hit the listener is called before loadBitmap returns.
            listener.onBitmapLoaded(bitmap);
        } else {
            BitmapLoadTask.BitmapLoadListener wrapper = new CacheWritingListener(this, uri, key, listener);
            // targetSize is passed by value, so a later setTargetSize does not change loads
            // already started.
            new BitmapLoadTask(context, targetSize, wrapper).execute(uri);
        }
    }
}
