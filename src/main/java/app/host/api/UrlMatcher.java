package app.host.api;

import android.content.Context;

/**
 * Interface for matching URL components against specific criteria.
 *
 * <p>This interface provides methods to match various parts of a URL, including scheme, host, and path,
 * within a given context.
 *
 */
public interface UrlMatcher {

    /**
     * Matches the scheme of a URL.
     *
     * @param context The context in which the URL matching occurs.
     * @param url The URL to be matched.
     * @return true if the URL matches the expected scheme, false otherwise.
     */
    boolean matchScheme(Context context, String url);

    /**
     * Matches the host portion of a URL.
     *
     * @param context The context in which the URL matching occurs.
     * @param url The URL to be matched.
     * @return true if the URL host matches the expected host, false otherwise.
     */
    boolean matchHost(Context context, String url);

    /**
     * Matches the path portion of a URL.
     *
     * @param context The context in which the URL matching occurs.
     * @param url The URL to be matched.
     * @return true if the URL path matches the expected path, false otherwise.
     */
    boolean matchPath(Context context, String url);
}
