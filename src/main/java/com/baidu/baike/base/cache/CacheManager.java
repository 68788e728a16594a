package com.baidu.baike.base.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.baidu.baike.base.request.ImageLoaderInit;

/**
 * The image loader of the oldest screens, over the one request queue, with the decoded pictures
 * kept in memory (an eighth of the heap).
 */
public class CacheManager {
    private static CacheManager sInstance;
    private final ImageLoader mImageLoader;

    private CacheManager() {
        final int size = (int) (Runtime.getRuntime().maxMemory() / 8);
        final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(size) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        mImageLoader = new ImageLoader(ImageLoaderInit.getInstance().getRequestQueue(),
                new ImageLoader.ImageCache() {
                    @Override
                    public Bitmap getBitmap(String url) {
                        return cache.get(url);
                    }

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        cache.put(url, bitmap);
                    }
                });
    }

    public static synchronized CacheManager getInstance() {
        if (sInstance == null) {
            sInstance = new CacheManager();
        }
        return sInstance;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
