package app.host.api;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

import org.json.JSONArray;

import app.engine.update.core.cache.CacheEntry;

/**
 * Interface for handling offline arrays, including adding and removing JSON arrays,
 * and creating cache entries.
 */
public interface OfflineArrayHandler {

    /**
     * Adds a JSON array to the offline storage.
     *
     * @param swanCoreVersionArray JSON array representing the core version pairs.
     */
    void onAdd(@NonNull JSONArray swanCoreVersionArray);

    /**
     * Removes a JSON array from the offline storage.
     *
     * @param swanCoreVersionArray JSON array representing the core version pairs.
     */
    void onRemove(@NonNull JSONArray swanCoreVersionArray);

    /**
     * Creates a new cache entry with the specified context, directory, and version.
     *
     * @param context Context used to access application resources.
     * @param dir Directory where the cache will be stored.
     * @param versionCode Version code of the cache entry.
     *
     * @return A CacheEntry instance representing the created cache.
     */
    CacheEntry createCacheEntry(Context context, File dir, long versionCode);
}
