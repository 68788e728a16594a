package swan.stability;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a stability report carries beside its error: the action of the api that failed, a
 * description, and extra values; sent together as the event's "externInfo".
 */
public final class MonitorParams {

    private final String action;
    private final String description;
    private final Map<String, String> extra;

    private MonitorParams(Builder builder) {
        this.action = builder.action;
        this.description = builder.description;
        this.extra = builder.extra == null ? new LinkedHashMap<>() : builder.extra.values;
    }

    public String getAction() {
        return action;
    }

    /**
     * @return {action, description, extra values}, leaving out what was not set
     */
    public JSONObject getExternInfo() {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(action)) {
                json.put("action", action);
            }
            if (!TextUtils.isEmpty(description)) {
                json.put("description", description);
            }
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            // keys are never null here
        }
        return json;
    }

    public static final class ExtraBuilder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public ExtraBuilder put(String key, String value) {
            if (key != null) {
                values.put(key, value);
            }
            return this;
        }

        public ExtraBuilder putAll(Map<String, String> map) {
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    put(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }
    }

    public static final class Builder {
        private String action;
        private String description;
        private ExtraBuilder extra;

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setExtra(ExtraBuilder extra) {
            this.extra = extra;
            return this;
        }

        public MonitorParams build() {
            return new MonitorParams(this);
        }
    }
}
