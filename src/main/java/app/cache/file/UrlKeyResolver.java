/*
 * Builds keys with Fresco's default key factory from a plain request for the url, so files the
 * pipeline prefetches and files FileCache inserts directly share one key per url.
 */
package app.cache.file;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;

public class UrlKeyResolver implements KeyResolver {

    private final FileCache fileCache;

    public UrlKeyResolver(FileCache cache) {
        fileCache = cache;
    }

    @Override
    public CacheKey resolveKey(String url) {
        // An empty url has no key; FileCache treats the null as a cache miss.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // Uses the encoded-image key with a null caller context, matching what disk-cache entries
        // are stored under.
        CacheKey result = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(Uri.parse(url)), null);

        return result;
    }
}
