package app.core.swan.framework.api.result;

import org.json.JSONException;
import org.json.JSONObject;

import app.platform.swan.core.api.result.ApiResult;

/**
 * The answer of a mini-app API call, as the handlers that answer later through a callback build
 * it.
 */
public class ApiResult2 extends ApiResult {
    private JSONObject extraData;

    public ApiResult2(int code) {
        super(code);
    }

    public ApiResult2(int code, String msg) {
        super(code, msg);
    }

    public ApiResult2(int code, JSONObject data) {
        super(code, data);
    }

    public ApiResult2(int code, JSONObject data, boolean dataAsString) {
        super(code, data, dataAsString);
    }

    public ApiResult2(int code, String msg, JSONObject data) {
        super(code, msg, data);
    }

    /**
     * Adds a value to the answer's data; an answer made without data gets it here.
     */
    public ApiResult2 putData(String key, Object value) {
        if (extraData == null) {
            extraData = data != null ? data : new JSONObject();
        }
        try {
            extraData.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        if (data == null && extraData != null) {
            try {
                json.put("data", dataAsString ? extraData.toString() : extraData);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return json;
    }

    public static ApiResult2 success() {
        return new ApiResult2(CODE_SUCCESS);
    }

    public static ApiResult2 ok() {
        return success();
    }

    /**
     * The call was taken; its result reaches the page through the callback it named.
     */
    public static ApiResult2 asyncResult() {
        return success();
    }
}
