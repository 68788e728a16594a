/*
 * Holds one or two JSONObjects. Instances come from the of and ofPair factories because the
 * setters are private, though both fields are public and can be written directly.
 */
package app.bridge.payload;

import org.json.JSONObject;

public class JsonPair {
    public JSONObject primary;
    public JSONObject secondary;

    /**
     * The secondary field stays null for objects made here.
     */
    public static JsonPair of(JSONObject primary) {
        JsonPair pair = new JsonPair();
        pair.setPrimary(primary);

        return pair;
    }

    public static JsonPair ofPair(JSONObject primary, JSONObject secondary) {
        JsonPair pair = new JsonPair();
        pair.setPrimary(primary);
        pair.setSecondary(secondary);

        return pair;
    }

    private void setPrimary(JSONObject primary) {
        this.primary = primary;
    }

    private void setSecondary(JSONObject secondary) {
        this.secondary = secondary;
    }

    public JSONObject getPrimary() {
        return primary;
    }

    public JSONObject getSecondary() {
        return secondary;
    }
}
