/*
 * A single hook that passes an InterceptRequest to the host through notifyResult.
 */
package app.host.api;

import app.core.page.InterceptRequest;

public interface ResultNotifier {
    void notifyResult(InterceptRequest request);
}
