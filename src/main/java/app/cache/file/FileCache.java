/*
 * Stores and serves image files through Fresco's disk caches, keyed by the key that keyResolver
 * derives from each url. store first tries to copy an existing local file into the main disk cache
 * and signals completion at once if that yields a non-empty entry. Otherwise it prefetches the url
 * to disk through the image pipeline, and the CallbackRequestListener signals completion however
 * the request ends. get resolves the same key, looks in the main cache and then the small image
 * cache, and opens the file it finds.
 */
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

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.WriterCallback;
import com.facebook.cache.common.WriterCallbacks;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileCache implements CacheStore, InterceptConfig {
    /**
     * Public and mutable; store and get both go through it, so swapping it changes which entries a
     * url maps to.
     */
    public KeyResolver keyResolver;

    public static FileCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The holder's field is set when the holder class is first used, and since it is public and
     * non-final it can be reassigned.
     */
    public static class SingletonHolder {
        public static FileCache instance = new FileCache();

        public static FileCache getInstance() {
            return instance;
        }
    }

    /**
     * The constructor is public, so other instances can exist beside the shared one, each with its
     * own UrlKeyResolver.
     */
    public FileCache() {
        keyResolver = new UrlKeyResolver(this);
    }

    @Override
    public void store(final String url, final File destFile, StoreCallback callback) {
        // A null or empty url returns without calling the callback, so a caller waiting for
        // onComplete gets no signal.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Only an existing file is copied; if the copy gives no usable entry, control falls
        // through to a network fetch.
        if (destFile != null && destFile.exists()) {
            if (isCached(url, destFile)) {
                if (callback != null) {
                    callback.onComplete();
                }
                return;
            }
        }

        fetchImage(url, new CallbackRequestListener(this, callback));
    }

    // Writes the local file into the main disk cache under the url's key; true if a non-empty entry was stored.
    private boolean isCached(String url, File destFile) {
        CacheKey key = keyResolver.resolveKey(url);
        FileInputStream sourceFile = null;
        // Starts true and is cleared by a null or empty insert result or by an IOException.
        boolean copySuccess = true;

        try {
            sourceFile = new FileInputStream(destFile);
            com.facebook.cache.disk.FileCache cache = Fresco.getImagePipelineFactory().getMainFileCache();
            WriterCallback imageSource = WriterCallbacks.from(sourceFile);

            BinaryResource imageSourceReference = cache.insert(key, imageSource);

            // A zero-byte entry counts as a miss, so an empty destFile makes store fetch the url
            // instead.
            if (imageSourceReference == null ||
                    imageSourceReference.size() <= 0) {
                copySuccess = false;
            }
        } catch (IOException ioe) {
            if (debugEnabled) {
                Log.getStackTraceString(ioe);
            }
            copySuccess = false;
        } finally {
            // Closes the stream on every path, including after a successful insert.
            IoUtils.closeQuietly(sourceFile);
        }

        return copySuccess;
    }

    // Looks the url up in the main disk cache first, then in the small image disk cache.
    private File getCachedFile(String url) {
        CacheKey key = keyResolver.resolveKey(url);

        // A null key comes from an empty url and is treated as a miss.
        if (key == null) {
            return null;
        }

        BinaryResource imageSourceReference = null;
        File sourceFile = null;

        // When both caches hold the key, the main cache wins and the small image cache is not
        // consulted.
        if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(key)) {
            imageSourceReference = ImagePipelineFactory.getInstance().getMainFileCache().getResource(key);
            if (imageSourceReference != null) {
                // The cast relies on the disk cache handing back file-backed resources.
                FileBinaryResource fileResource = (FileBinaryResource) imageSourceReference;
                sourceFile = fileResource.getFile();
            }
        } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(key)) {
            imageSourceReference = ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(key);
            if (imageSourceReference != null) {
                FileBinaryResource fileResource = (FileBinaryResource) imageSourceReference;
                sourceFile = fileResource.getFile();
            }
        }

        return sourceFile;
    }

    // Starts loading the url through the image pipeline, reporting progress to the listener.
    private DataSource<Void> fetchImage(String url, ImageRequestListener listener) {

        if (!TextUtils.isEmpty(url)) {
            ImagePipeline fetcher = Fresco.getImagePipeline();

            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            if (listener != null) {
                // Without a listener no request listener is attached, and the prefetch runs with
                // no one told of its end.
                builder.setRequestListener(SwanServiceLocator.getFetchStarter().fetch(listener));
            }

            // Writes the fetched bytes to the disk cache without decoding them; the caller context
            // is null and store ignores the returned data source.
            return fetcher.prefetchToDiskCache(builder.build(), null);
        } else {
            if (listener != null) {
                // store never reaches this branch because it returns early on an empty url.
                listener.onFailure(null, new Exception("url is empty"));
            }
            return null;
        }
    }

    @Override
    public InputStream get(String url) {
        File destFile = getCachedFile(url);
        // Null when neither cache has the key or the cached file has been removed since lookup.
        if (destFile == null || !destFile.exists()) {
            return null;
        }

        try {
            // The caller owns this stream and has to close it.
            return new FileInputStream(destFile);
        } catch (IOException ioe) {
            if (debugEnabled) {
                Log.getStackTraceString(ioe);
            }
        }

        return null;
    }

    @Override
    public boolean isClosed() {
        // Reports the store as always open; there is no close state.
        return false;
    }
}
