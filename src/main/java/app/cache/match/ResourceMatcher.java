/*
 * Decides whether a cache entry, identified by its key, is one this matcher accepts.
 */
package app.cache.match;

import androidx.annotation.NonNull;

import app.cache.entry.CacheEntry;

public interface ResourceMatcher {
    boolean matches(@NonNull CacheEntry.Key cacheKey);
}
