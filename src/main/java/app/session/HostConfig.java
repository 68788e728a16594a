/*
 * Parses a JSON host description into a HostConfig and returns null unless the JSON has a host
 * name and a confsk object with a non-empty value and a non-zero identity. On success the secret
 * value is handed to the DorrarioManager singleton as bytes before the config is built. Parsing
 * therefore has a side effect beyond the returned object.
 */
package app.session;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostConfig {

    public static final String TAG = "DorrarioHostConfig";

    public String hostName = "";
    public String version = "0";

    /**
     * Zero also marks a missing identity: parse treats an identity of 0 like an absent one and
     * rejects the config.
     */
    public static final long DEFAULT_IDENTITY = 0L;
    public Long identity = DEFAULT_IDENTITY;
    public String schemeHead = "";
    public Set<String> signatures;

    public static final String KEY_VERSION = "version";
    public static final String KEY_HOST_NAME = "hostName";
    public static final String KEY_SCHEME_HEAD = "schemeHead";
    public static final String KEY_SIGNATURE = "signature";
    public static final String KEY_CONF_SECRET = "confsk";
    public static final String KEY_VALUE = "value";
    public static final String KEY_IDENTITY = "identity";

    /**
     * Returns a HostConfig object by parsing a string representation of the JSON object.
     *
     * @param jsonString The string representation of the JSON object.
     * @return A HostConfig object parsed from the jsonString, or null if it is invalid.
     */
    public static HostConfig parse(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            return null;
        }
        String hostName = jsonObject.optString(KEY_HOST_NAME);
        if (TextUtils.isEmpty(hostName)) {
            return null;
        }
        String schemeHead = jsonObject.optString(KEY_SCHEME_HEAD);
        // optInt yields 0 for a missing or non-numeric version, so the stored string is then "0".
        // A version of 3 becomes "3".
        int version = jsonObject.optInt(KEY_VERSION);
        Set<String> signs = null;
        JSONArray signatureArray = jsonObject.optJSONArray(KEY_SIGNATURE);
        // An absent or empty signature array leaves signatures null rather than an empty set.
        if (signatureArray != null && signatureArray.length() > 0) {
            signs = new HashSet<>();
            for (int i = 0; i < signatureArray.length(); i++) {
                signs.add(signatureArray.optString(i));
            }
        }
        JSONObject objConfSecret = jsonObject.optJSONObject(KEY_CONF_SECRET);
        if (objConfSecret == null) {
            return null;
        }
        String secretValue = objConfSecret.optString(KEY_VALUE);
        long identity = objConfSecret.optLong(KEY_IDENTITY, DEFAULT_IDENTITY);
        if (TextUtils.isEmpty(secretValue) || identity == DEFAULT_IDENTITY) {
            return null;
        }

        // This runs only after every check passes, so a rejected config never replaces the
        // manager's secret key.
        DorrarioManager.getInstance().setSecretKey(secretValue.getBytes());
        HostConfig config = new HostConfig();
        config.hostName = hostName;
        config.version = String.valueOf(version);
        config.signatures = signs;
        config.schemeHead = schemeHead;
        config.identity = identity;
        return config;
    }
}
