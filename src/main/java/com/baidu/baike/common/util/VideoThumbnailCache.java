package com.baidu.baike.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.LruCache;

/**
 * The older screens' cache of thumbnails: a picture file decoded, or a video's first frame, kept per
 * path and asked size ("WIDTHxHEIGHT", or "" for the full size) until release.
 */
public class VideoThumbnailCache {
    private static final VideoThumbnailCache INSTANCE = new VideoThumbnailCache();
    private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static VideoThumbnailCache getInstance() {
        return INSTANCE;
    }

    /** The thumbnail of path at size, or null when the file gives no picture. */
    public Bitmap getBitmap(String path, String size) {
        String key = path + "@" + size;
        Bitmap bitmap = mCache.get(key);
        if (bitmap == null) {
            bitmap = decode(path);
            if (bitmap == null) {
                return null;
            }
            String[] wh = size.split("x");
            if (wh.length == 2 && Integer.parseInt(wh[0]) > 0 && Integer.parseInt(wh[1]) > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), true);
            }
            mCache.put(key, bitmap);
        }
        return bitmap;
    }

    private static Bitmap decode(String path) {
        Bitmap picture = BitmapFactory.decodeFile(path);
        if (picture != null) {
            return picture;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }

    public void release() {
        mCache.evictAll();
    }
}
