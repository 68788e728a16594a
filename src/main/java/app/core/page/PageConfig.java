package app.core.page;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How a page fragment is opened: its page, path and query, and how the frame shows it. Travels
 * in the fragment's arguments as JSON.
 */
public class PageConfig {
    private static final String PAGE = "page";
    private static final String PATH = "path";
    private static final String QUERY = "query";
    private static final String FRAME_TYPE = "frameType";
    private static final String DISPLAY_TOP = "displayTop";
    private static final String ANIM_ID = "animId";
    private static final String ORIENTATION = "orientation";
    private static final String EXTRA = "extra";

    private final JSONObject json;

    public PageConfig(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    /**
     * @return the config, or null when the text is no JSON object
     */
    public static PageConfig fromJson(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new PageConfig(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJson() {
        return json.toString();
    }

    public String getPage() {
        return json.optString(PAGE);
    }

    public String getPath() {
        return json.optString(PATH);
    }

    public String getQuery() {
        return json.optString(QUERY);
    }

    public String getFrameType() {
        return json.optString(FRAME_TYPE);
    }

    public String getDisplayTop() {
        return json.optString(DISPLAY_TOP);
    }

    public String getAnimId() {
        return json.optString(ANIM_ID);
    }

    public String getOrientation() {
        return json.optString(ORIENTATION);
    }

    public String getExtra() {
        return json.optString(EXTRA);
    }
}
