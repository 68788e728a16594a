package app.setting.oauth;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A scope of the mini-app host as the open platform describes it: its id, whether the app is
 * forbidden to ask for it, and for the phone-number scope the numbers the user may hand on.
 */
public class ScopeInfo {
    public String id;
    public boolean forbidden;
    public boolean granted;
    public List<String> phoneNumbers;

    /**
     * @return the scope of that JSON ("id", "forbidden", "phone_numbers"), null when there is none
     * or it has no id
     */
    public static ScopeInfo parse(JSONObject json) {
        if (json == null || json.optString("id").isEmpty()) {
            return null;
        }
        ScopeInfo info = new ScopeInfo();
        info.id = json.optString("id");
        info.forbidden = json.optBoolean("forbidden");
        info.granted = json.optBoolean("granted");
        JSONArray numbers = json.optJSONArray("phone_numbers");
        if (numbers != null) {
            info.phoneNumbers = new ArrayList<>();
            for (int i = 0; i < numbers.length(); i++) {
                info.phoneNumbers.add(numbers.optString(i));
            }
        }
        return info;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("forbidden", forbidden);
            json.put("granted", granted);
            if (phoneNumbers != null) {
                json.put("phone_numbers", new JSONArray(phoneNumbers));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * @return whether the user has granted the scope to the app
     */
    public boolean isGranted() {
        return granted;
    }
}
