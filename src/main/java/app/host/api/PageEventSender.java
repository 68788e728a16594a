/*
 * Host hooks that send page info for a SwanApp, a result with a string cancel flag and an id, and
 * named status events. The constants are shared key strings.
 */
package app.host.api;

import org.json.JSONObject;

import app.runtime.SwanApp;

public interface PageEventSender {
    void sendPageInfo(SwanApp swanApp, JSONObject jsonObject);

    void sendResult(String data, String isCancel, String id);

    void sendStatus(String eventName, String data, boolean isNotify);

    String PAGE_INFO = "page_info";

    String RESULT = "result";

    String UKEY = "ukey";

    String TYPE = "type";
}
