package app.http2;

import app.core.Component;

/**
 * Base callback for HTTP requests; every hook is a no-op unless overridden.
 */
public class ResultCallback<T> implements Component {
    /**
     * Called with the response body only; the response code is not passed on success.
     */
    public void onSuccess(T result) {
    }

    /**
     * Also reaches callbacks that listen on the older onError.
     */
    public void onFailure(Throwable e, int responseCode, String responseString) {
        onError(e, responseString);
    }

    @Deprecated
    public void onError(Throwable error, String content) {
    }

    /**
     * Read by postJson and send to set request caching; off unless overridden.
     */
    public boolean isCacheEnabled() {
        return false;
    }

    /**
     * When true, send builds a JSON body and ignores the passed headers.
     */
    public boolean isJsonRequest() {
        return false;
    }
}
