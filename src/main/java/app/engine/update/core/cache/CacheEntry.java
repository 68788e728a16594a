package app.engine.update.core.cache;

/**
 * A cache entry of the mini-app host.
 */
public interface CacheEntry {
}
