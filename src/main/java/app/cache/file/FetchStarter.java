package app.cache.file;

import g.h.l.o.f_2;

public interface FetchStarter {
    /**
     * FileCache.fetchImage attaches the result to the image request builder.
     */
    f_2 fetch(ImageRequestListener listener);
}
