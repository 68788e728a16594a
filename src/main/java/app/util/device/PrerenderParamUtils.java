/*
 * Makes sure an extension JSON object holds pre_source and pre_appid entries. Non-empty values
 * that are already there are kept, and missing or empty ones are filled with defaults. When the
 * input object is not null, it is changed in place and the same object is returned.
 */
package app.util.device;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser valid params
 */
public class PrerenderParamUtils {

    public static final boolean DEBUG_ENABLED = false;
    public static final String LOG_TAG = "ParserUtils";
    public static final String KEY_PRE_SOURCE = "pre_source";
    public static final String KEY_PRE_APPID = "pre_appid";
    public static final String UNKNOWN_VALUE = "NA";

    public static String optStringOrDefault(JSONObject ext, String key, String defaultValue) {
        // A null object gives the default value without being read.
        return ext != null ? ext.optString(key, defaultValue) : defaultValue;
    }

    /**
     * 补充 pre_source 与 pre_appid 参数
     *
     * @param fromDownloadId 写入 pre_source 的值，为空时使用 "NA"
     * @param ext            扩展字段
     * @return 补全后的扩展字段
     */
    public static JSONObject fillPrerenderParams(String fromDownloadId, JSONObject ext) {
        if (TextUtils.isEmpty(fromDownloadId)) {
            fromDownloadId = UNKNOWN_VALUE;
        }
        if (ext == null) {
            // Creating an object here means the caller never gets null back.
            ext = new JSONObject();
        }
        try {
            // A null default makes a missing key and an empty string both count as empty. For
            // example, with {"pre_source":"abc"} and an empty id, the result is
            // {"pre_source":"abc","pre_appid":"NA"}.
            String sourceId = optStringOrDefault(ext, KEY_PRE_SOURCE, null);
            if (TextUtils.isEmpty(sourceId)) {
                ext.put(KEY_PRE_SOURCE, fromDownloadId);
            }
            String preAppId = optStringOrDefault(ext, KEY_PRE_APPID, null);
            if (TextUtils.isEmpty(preAppId)) {
                ext.put(KEY_PRE_APPID, UNKNOWN_VALUE);
            }
        } catch (JSONException e) {
        }
        // If a put throws, the exception is dropped and ext is returned with whatever was written
        // before the failure.
        return ext;
    }
}
