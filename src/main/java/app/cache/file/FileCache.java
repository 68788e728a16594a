package app.cache.file;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.cache.intercept.InterceptConfig;
import app.cache.store.CacheStore;
import app.cache.store.StoreCallback;
import app.game.factory.SwanServiceLocator;
import app.util.device.IoUtils;

import g.h.c.a.c_2;
import g.h.c.a.k_2;
import g.h.c.a.l_2;
import g.h.c.b.h_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Disk-backed CacheStore that keys entries by the cache key resolved from each url.
 */
public class FileCache implements CacheStore, InterceptConfig {
    public KeyResolver keyResolver;

    public static FileCache getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        /**
         * Created eagerly when SingletonHolder loads; the public constructor still allows other
         * instances.
         */
        public static FileCache instance = new FileCache();

        public static FileCache getInstance() {
            return instance;
        }
    }

    public FileCache() {
        keyResolver = new UrlKeyResolver(this);
    }

    @Override
    public void store(final String url, final File destFile, StoreCallback callback) {
        // An empty url returns at once without calling the callback.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // An existing local file is copied into the disk cache instead of fetched; onComplete
        // fires here only if that copy stored data.
        if (destFile != null && destFile.exists()) {
            if (isCached(url, destFile)) {
                callback.onComplete();
                return;
            }
        }

        // Otherwise fetch through the pipeline; the listener calls onComplete on done, failure or
        // cancel.
        fetchImage(url, new CallbackRequestListener(this, callback));
    }

    // Writes the local file into the main disk cache under the url's key; true if a non-empty entry was stored.
    private boolean isCached(String url, File destFile) {
        c_2 key = keyResolver.resolveKey(url);
        FileInputStream sourceFile = null;
        boolean copySuccess = true;

        try {
            sourceFile = new FileInputStream(destFile);
            h_2 cache = g.h.h.c.a.d_2.c().h();
            k_2 imageSource = l_2.a(sourceFile);

            g.h.b.a imageSourceReference = cache.a(key, imageSource);

            if (imageSourceReference == null ||
                    imageSourceReference.size() <= 0) {
                copySuccess = false;
            }
        } catch (IOException ioe) {
            // A read failure also counts as not stored.
            if (debugEnabled) {
                Log.getStackTraceString(ioe);
            }
            copySuccess = false;
        } finally {
            // Runs on every path so the opened stream is closed.
            IoUtils.closeQuietly(sourceFile);
        }

        return copySuccess;
    }

    // Looks the url up in the main disk cache first, then in the small image disk cache.
    private File getCachedFile(String url) {
        c_2 key = keyResolver.resolveKey(url);

        // Reached with a null key for a null or empty url.
        if (key == null) {
            return null;
        }

        g.h.b.a imageSourceReference = null;
        File sourceFile = null;

        // The second cache is asked only when the first lacks the key; if the first has it but
        // returns null, the result is null.
        if (g.h.l.g.l_2.q().h().e(key)) {
            imageSourceReference = g.h.l.g.l_2.q().h().b(key);
            if (imageSourceReference != null) {
                // The cast requires a file-backed entry; any other type throws ClassCastException.
                g.h.b.c_2 fileResource = (g.h.b.c_2) imageSourceReference;
                sourceFile = fileResource.b();
            }
        } else if (g.h.l.g.l_2.q().k().e(key)) {
            imageSourceReference = g.h.l.g.l_2.q().k().b(key);
            if (imageSourceReference != null) {
                g.h.b.c_2 fileResource = (g.h.b.c_2) imageSourceReference;
                sourceFile = fileResource.b();
            }
        }

        return sourceFile;
    }

    // Starts loading the url through the image pipeline, reporting progress to the listener.
    private g.h.f.c_2<Void> fetchImage(String url, ImageRequestListener listener) {

        if (!TextUtils.isEmpty(url)) {
            g.h.l.g.h_2 fetcher = g.h.h.c.a.d_2.b();

            ImageRequestBuilder builder = ImageRequestBuilder.b(Uri.parse(url));
            if (listener != null) {
                builder.a(SwanServiceLocator.getFetchStarter().fetch(listener));
            }

            return fetcher.g(builder.a(), null);
        } else {
            // An empty url reports failure with a null request; store returns earlier for empty
            // urls.
            if (listener != null) {
                listener.onFailure(null, new Exception("url is empty"));
            }
            return null;
        }
    }

    /**
     * Returns a new stream the caller must close, or null when uncached, missing on disk or
     * unopenable.
     */
    @Override
    public InputStream get(String url) {
        File destFile = getCachedFile(url);
        // An indexed entry's file can be absent from disk, so existence is checked again.
        if (destFile == null || !destFile.exists()) {
            return null;
        }

        try {
            return new FileInputStream(destFile);
        } catch (IOException ioe) {
            if (debugEnabled) {
                Log.getStackTraceString(ioe);
            }
        }

        return null;
    }

    /**
     * Never reports closed.
     */
    @Override
    public boolean isClosed() {
        return false;
    }
}
