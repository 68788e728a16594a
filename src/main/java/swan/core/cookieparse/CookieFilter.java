package swan.core.cookieparse;

import java.util.ArrayList;

/**
 * A filter over the cookies parsed for a host, before they are stored for the mini-app side.
 */
public interface CookieFilter {

    /**
     * @return the cookies of host that pass the filter
     */
    ArrayList<CacheItem> filterItems(ArrayList<CacheItem> input, String host);

    boolean isEnabled();

    void reset();

    void release();
}
