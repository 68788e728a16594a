/*
 * Request flags plus a header map; the short constructor defaults both flags to false.
 */
package app.logging.core.payload;

import java.util.Map;

public class RequestOptions {
    public boolean cache;
    public boolean retry;

    public Map<String, String> headers;

    public RequestOptions(Map<String, String> headers) {
        this(false, false, headers);
    }

    /**
     * Parameters come retry first, cache second, unlike the field order above.
     */
    public RequestOptions(boolean retry, boolean cache, Map<String, String> headers) {
        this.cache = cache;
        this.retry = retry;
        this.headers = headers;
    }

}
