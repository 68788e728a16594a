package app.log2;

import java.util.Map;

import app.logging.core.payload.RequestOptions;

/**
 * A call made on NLog before init, kept until init replays it on the Tracker of its url.
 */
public abstract class Request2 {
    public final String url;

    public Request2(String url) {
        this.url = url;
    }

    /** A logged event (NLog.logEvent). */
    public static final class OptionedRequest extends Request2 {
        public final RequestOptions options;

        public OptionedRequest(String url, RequestOptions options) {
            super(url);
            this.options = options;
        }
    }

    /** A tracker started towards its upload address (NLog.logEventWithParams). */
    public static final class FullRequest extends Request2 {
        public final String body;
        public final Map<String, String> params;
        public final Map<String, String> headers;

        public FullRequest(String url, String body, Map<String, String> params, Map<String, String> headers) {
            super(url);
            this.body = body;
            this.params = params;
            this.headers = headers;
        }
    }

    /** Parameters added to a tracker (NLog.queueEvent). */
    public static final class HeaderRequest extends Request2 {
        public final Map<String, String> headers;

        public HeaderRequest(String url, Map<String, String> headers) {
            super(url);
            this.headers = headers;
        }
    }

    /** A tracker stopped (NLog.queueEnd). */
    public static final class SimpleRequest extends Request2 {
        public SimpleRequest(String url) {
            super(url);
        }
    }
}
