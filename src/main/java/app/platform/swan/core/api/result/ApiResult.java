package app.platform.swan.core.api.result;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * The answer of a mini-app API call: a status code (0 for success), a message and optional data,
 * sent to the page as JSON {"status", "message", "data"}.
 */
public class ApiResult {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_INVALID_PARAMS = 202;

    /**
     * The answer to a call whose parameters cannot be read.
     */
    public static final ApiResult INVALID_PARAMS = new ApiResult(CODE_INVALID_PARAMS, "params invalid");

    public final int errCode;
    public final String errMsg;
    public final JSONObject data;
    /**
     * Whether the data goes to the page as a JSON string rather than as an object.
     */
    public final boolean dataAsString;

    public ApiResult(int code) {
        this(code, null, null, false);
    }

    public ApiResult(int code, String msg) {
        this(code, msg, null, false);
    }

    public ApiResult(int code, JSONObject data) {
        this(code, null, data, false);
    }

    public ApiResult(int code, JSONObject data, boolean dataAsString) {
        this(code, null, data, dataAsString);
    }

    public ApiResult(int code, String msg, JSONObject data) {
        this(code, msg, data, false);
    }

    private ApiResult(int code, String msg, JSONObject data, boolean dataAsString) {
        this.errCode = code;
        this.errMsg = msg;
        this.data = data;
        this.dataAsString = dataAsString;
    }

    public static ApiResult success() {
        return new ApiResult(CODE_SUCCESS);
    }

    public boolean isSuccess() {
        return errCode == CODE_SUCCESS;
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", String.valueOf(errCode));
            json.put("message", errMsg == null ? (isSuccess() ? "success" : "") : errMsg);
            if (data != null) {
                json.put("data", dataAsString ? data.toString() : data);
            }
        } catch (JSONException e) {
            // keys and values are plain, nothing to fail on
        }
        return json;
    }

    public String toJsonString() {
        return toJsonObject().toString();
    }

    public String toJson() {
        return toJsonString();
    }

    public String toResultString() {
        return toJsonString();
    }

    /**
     * Two answers are equal when code, message and data are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiResult)) {
            return false;
        }
        ApiResult other = (ApiResult) o;
        return errCode == other.errCode && Objects.equals(errMsg, other.errMsg)
                && Objects.equals(data == null ? null : data.toString(),
                other.data == null ? null : other.data.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hash(errCode, errMsg);
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
