package app.welvinia.api;

import org.json.JSONObject;

/**
 * A welvi nia callback of the mini-app host: the host's answer to a download-center request.
 */
public interface WelviNiaCallback {

    /**
     * @param code 0 for success, else the host's error code
     * @param data the answer's data, null for none
     */
    void onResult(int code, JSONObject data);
}
