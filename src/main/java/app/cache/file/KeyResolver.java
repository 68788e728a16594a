package app.cache.file;

import g.h.c.a.c_2;

public interface KeyResolver {
    /**
     * May return null, as UrlKeyResolver does for null or empty urls.
     */
    c_2 resolveKey(String url);
}
