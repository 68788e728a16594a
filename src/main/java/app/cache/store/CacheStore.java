package app.cache.store;

import java.io.File;
import java.io.InputStream;

/**
 * A store of downloaded resources by url: store fetches one (or finds it cached) and reports when
 * done, get opens the cached copy, null when there is none.
 */
public interface CacheStore {
    void store(String url, File destFile, StoreCallback callback);

    InputStream get(String url);

    boolean isClosed();
}
