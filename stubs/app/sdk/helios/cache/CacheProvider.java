/*
 * Stand-in for the maker's Helios SDK cache provider (app.sdk.helios.cache), which is not served:
 * the bridge service's config holds the SDK's cache, which this host never hands a call to.
 */
package app.sdk.helios.cache;

public interface CacheProvider {
    interface Cache {
    }
}
