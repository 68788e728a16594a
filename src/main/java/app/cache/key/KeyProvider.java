/*
 * Turns a source key string into the name used for a cache entry.
 */
package app.cache.key;

import androidx.annotation.NonNull;

public interface KeyProvider {
    String provideKey(@NonNull String key);
}
