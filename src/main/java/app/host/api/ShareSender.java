/*
 * Host hook for sharing a PageConfig of a given type from a context. DEFAULT does nothing, so
 * callers can use it when there is no host implementation.
 */
package app.host.api;

import android.content.Context;

import app.core.page.PageConfig;

public interface ShareSender {
    void send(String type, PageConfig config, Context context);

    /**
     * The host adds nothing of its own.
     */
    ShareSender DEFAULT = new ShareSender() {
        @Override
        public void send(String type, PageConfig config, Context context) {
        }
    };
}
