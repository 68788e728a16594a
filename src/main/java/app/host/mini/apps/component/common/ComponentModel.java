package app.host.mini.apps.component.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a page says of one of its native components: its type, its id, and whether it is hidden
 * ("hide").
 */
public class ComponentModel {
    public final String type;
    public final String id;
    public boolean hidden;

    public ComponentModel(String type, String id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Reads the page's attributes of the component.
     */
    public void parse(JSONObject json) throws JSONException {
        if (json != null) {
            hidden = json.optBoolean("hide", hidden);
        }
    }
}
