package app.rtc.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user in the RTC room whose stream this side can subscribe to.
 */
public class RemoteUser {
    public long userId;
    public String displayName;

    public RemoteUser(long userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("userId", userId).put("displayName", displayName);
        } catch (JSONException e) {
            return null;
        }
    }
}
