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
    private static final String APP_ID = "appId";
    private static final String PLUGIN_ID = "pluginId";
    private static final String ANIMATED = "animated";
    private static final String NAVIGATION_STYLE = "navigationStyle";
    private static final String FRAME_CONFIG = "frameConfig";
    private static final String LAUNCH_PARAMS = "launchParams";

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

    /**
     * Builds the config of a page opened from a route: its url ("path?query") gives its page, path
     * and query; the rest is kept as given.
     */
    public static class PageConfigBuilder {
        private final JSONObject json = new JSONObject();

        private PageConfigBuilder put(String key, Object value) {
            try {
                json.putOpt(key, value);
            } catch (JSONException e) {
                // a value JSON cannot hold is left out
            }
            return this;
        }

        public PageConfigBuilder setAppId(String appId) {
            return put(APP_ID, appId);
        }

        public PageConfigBuilder setPageUrl(String pageUrl) {
            InterceptRequest request = InterceptRequest.create(pageUrl, pageUrl);
            put(PAGE, request.page);
            put(PATH, request.path);
            return put(QUERY, request.params);
        }

        public PageConfigBuilder setPluginId(String pluginId) {
            return put(PLUGIN_ID, pluginId);
        }

        public PageConfigBuilder setAnimated(boolean animated) {
            return put(ANIMATED, animated);
        }

        public PageConfigBuilder setFrameType(String frameType) {
            return put(FRAME_TYPE, frameType);
        }

        public PageConfigBuilder setNavigationStyle(String navigationStyle) {
            return put(NAVIGATION_STYLE, navigationStyle);
        }

        public PageConfigBuilder setFrameConfig(String frameConfig) {
            return put(FRAME_CONFIG, frameConfig);
        }

        public PageConfigBuilder setLaunchParams(String launchParams) {
            return put(LAUNCH_PARAMS, launchParams);
        }

        public PageConfig build() {
            return new PageConfig(json);
        }
    }
}
