/*
 * Exposes host parameters one at a time by key, or all together as one JSONObject.
 */
package app.host.api;

import org.json.JSONObject;

public interface ParamProvider {
    String getParam(String key);

    JSONObject toJson();
}
