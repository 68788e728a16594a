package app.image.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps kept as PNG files in a size-bounded LRU directory; a bitmap read back from disk is also
 * put in the memory cache.
 */
public class DiskCache implements ImageCache {
    public static final int DEFAULT_MAX_SIZE = 10 * 1024 * 1024;
    public static final String DEFAULT_NAME = "bitmaps";

    public String root;
    public String name = DEFAULT_NAME;
    public int version;
    public int targetSize;
    public long maxSize = DEFAULT_MAX_SIZE;
    public MemoryCache memoryCache;
    public DiskLruCache cache;

    public DiskCache(String root, int version, int targetSize, MemoryCache memoryCache) {
        this.root = root;
        this.version = version;
        this.targetSize = targetSize;
        this.memoryCache = memoryCache;
    }

    private synchronized DiskLruCache open() throws IOException {
        if (cache == null || cache.isClosed()) {
            cache = DiskLruCache.open(new File(root, name), version, 1, maxSize);
        }
        return cache;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        if (cache != null) {
            cache.setMaxSize(maxSize);
        }
    }

    public synchronized void setName(String name) {
        this.name = name;
        closeQuietly();
    }

    public void setTargetSize(int targetSize) {
        this.targetSize = targetSize;
    }

    public String getPath(String key) {
        return new File(new File(root, name), key + ".0").getPath();
    }

    @Override
    public Bitmap get(String key) {
        try {
            DiskLruCache.Value value = open().get(key);
            if (value == null) {
                return null;
            }
            Bitmap bitmap = BitmapLoadTask.decode(value.getFile(0), targetSize);
            if (bitmap != null) {
                memoryCache.put(key, bitmap);
            }
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        try {
            DiskLruCache.Editor editor = open().edit(key);
            if (editor == null) {
                return;
            }
            try {
                try (OutputStream out = new FileOutputStream(editor.getFile(0))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                editor.commit();
            } finally {
                editor.abortUnlessCommitted();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public boolean contains(String key) {
        try {
            return open().get(key) != null;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void remove(String key) {
        try {
            open().remove(key);
        } catch (IOException ignored) {
        }
    }

    @Override
    public void clean() {
        try {
            open().delete();
        } catch (IOException ignored) {
        }
        cache = null;
    }

    private void closeQuietly() {
        try {
            if (cache != null) {
                cache.close();
            }
        } catch (IOException ignored) {
        }
        cache = null;
    }
}
