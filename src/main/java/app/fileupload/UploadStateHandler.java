/*
 * Declares a handler set up from an EventPayload that names a source, filters supported events,
 * takes results or error codes, and can be reset.
 */
package app.fileupload;

import app.stats.error.ErrorInfo;
import app.stats.event.EventPayload;

import org.json.JSONObject;

public interface UploadStateHandler {
    void configure(EventPayload payload);
    String getSource();
    boolean isSupported(String eventName);
    void setListener(ErrorInfo listener);
    void reset();
    void handleResult(JSONObject result);
    void reportError(String errorCode, String errorMessage);
}
