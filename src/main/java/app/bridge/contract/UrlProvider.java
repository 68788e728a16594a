/*
 * Reports availability, a base URL and resolves public URLs, which may be rejected as malformed.
 */
package app.bridge.contract;

import java.net.MalformedURLException;

public interface UrlProvider {

    boolean isAvailable();

    String getBaseUrl();

    String resolveUrl(String publicUrl) throws MalformedURLException;
}
