/*
 * Lets the host wrap an InputStream before it is read. Default returns the very same instance, so
 * callers read the source directly and closing either one closes both.
 */
package app.host.api;

import java.io.IOException;
import java.io.InputStream;

public interface StreamFilter {
    InputStream wrap(InputStream source) throws IOException;

    /**
     * Passes the stream through unchanged.
     */
    class Default implements StreamFilter {
        @Override
        public InputStream wrap(InputStream source) throws IOException {
            return source;
        }
    }
}
