/*
 * A filter that is switched off and does nothing: it reports itself disabled and hands the item
 * list back as it came in.
 */
package app.core.dispatch;

import swan.core.cookieparse.CookieFilter;
import swan.core.cookieparse.CacheItem;

import java.util.ArrayList;

public class DefaultItemFilter implements CookieFilter {


    @Override
    public ArrayList<CacheItem> filterItems(ArrayList<CacheItem> input, String host) {

        // Returns the caller's own list, not a copy.
        return input;
    }

    @Override
    public boolean isEnabled() {

        return false;
    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {

    }
}
