/*
 * Request descriptions built on a shared url field; subclasses add headers, a body with params and
 * headers, or a RequestOptions bundle. All fields are public and mutable, and constructors store
 * arguments as given, with no copying or null checks, so callers share the maps they pass in.
 */
package app.logging.core.log2;

import app.logging.core.payload.RequestOptions;

import java.util.Map;

public class PlayActions {
    public String url;

    public PlayActions(String url) {
        this.url = url;
    }

    /**
     * Carries only the url and adds nothing to the base class.
     */
    public static class SimpleRequest extends PlayActions {

        public SimpleRequest(String url) {
            super(url);
        }
    }

    public static class HeaderRequest extends PlayActions {

        public Map<String, String> headers;

        public HeaderRequest(String url, Map<String, String> headers) {
            super(url);
            this.headers = headers;
        }
    }

    /**
     * Headers and params are separate maps; either may be null.
     */
    public static class FullRequest extends PlayActions {

        public String body;
        public Map<String, String> params;
        public Map<String, String> headers;

        public FullRequest(String url, String body, Map<String, String> params, Map<String, String> headers) {
            super(url);
            this.body = body;
            this.params = params;
            this.headers = headers;
        }
    }

    public static class OptionedRequest extends PlayActions {

        public RequestOptions options;

        public OptionedRequest(String url, RequestOptions options) {
            super(url);
            this.options = options;
        }
    }
}
