/*
 * Wraps the data object of a validated ubc_info section so that it can be posted to the node
 * runtime as a task event.
 */
package app.ubc.config;

import org.json.JSONObject;

public class UbcInfo {

    // org data
    public JSONObject data;

    public UbcInfo(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
    public void setData(JSONObject data) {
        this.data = data;
    }

}
