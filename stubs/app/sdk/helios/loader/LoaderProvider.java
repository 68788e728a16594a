/*
 * Stand-in for the maker's Helios SDK loader provider (app.sdk.helios.loader), which is not served:
 * the bridge service's config holds the SDK's loader, which this host never hands a call to.
 */
package app.sdk.helios.loader;

public interface LoaderProvider {
    interface Loader2 {
    }
}
