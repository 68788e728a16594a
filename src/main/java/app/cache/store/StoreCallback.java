package app.cache.store;

/**
 * Told when a store request has ended, fetched, found or failed.
 */
public interface StoreCallback {
    void onComplete();
}
