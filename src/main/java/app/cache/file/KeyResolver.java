/*
 * Maps a url to the CacheKey that FileCache uses to store and find its file.
 */
package app.cache.file;

import com.facebook.cache.common.CacheKey;

public interface KeyResolver {
    CacheKey resolveKey(String url);
}
