package app.cache.entry;

/**
 * An entry of the resource cache; its {@link Key} names it, and the cache's matchers
 * (app.cache.match.ResourceMatcher) decide per key whether they apply.
 */
public interface CacheEntry {

    /**
     * The key an entry is stored and looked up under.
     */
    interface Key {
    }
}
