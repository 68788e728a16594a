/*
 * Stand-in for the statistics of the cashier (poly) SDK of the maker, which is not rebuilt: one
 * event, its id and its parameters.
 */
package app.pay.stat;

import org.json.JSONException;
import org.json.JSONObject;

public class StatEvent {
    public final String id;
    public JSONObject params = new JSONObject();

    public StatEvent(String id) {
        this.id = id;
    }

    public StatEvent addParam(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public StatEvent put(String key, Object value) {
        return addParam(key, value);
    }

    public void addExtra(String key, Object value) {
        addParam(key, value);
    }

    public StatEvent setParams(JSONObject params) {
        this.params = params;
        return this;
    }
}
