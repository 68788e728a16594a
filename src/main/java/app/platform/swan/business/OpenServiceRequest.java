package app.platform.swan.business;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.account3.AccountManager;
import app.config.ApiConfig;
import app.core.swan.framework.api.result.ApiResult2;
import app.home.launch.JsonUtils;
import app.network.api.client.HttpClient;
import app.network.api.request.HttpRequest;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import net.sydalor.ResponseCallback;
import okhttp3.FormBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A mini-app API's form post to the host's open services (login code, open id, coupons) under the
 * host's server address (ApiConfig.baseUrl), as the signed-in user (the BDUSS cookie). The answer
 * {"errno", "errmsg", "data"} goes to the page's callback: data as it is, a list as {"list": [...]};
 * a signed-out user as 10004, another refusal as 10001 with the server's message, no answer as
 * 10002.
 */
public class OpenServiceRequest extends ResponseCallback<JSONObject> {
    /** The server's errno for a request without a signed-in user. */
    private static final int ERRNO_NOT_LOGIN = 1002;

    private final SwanBaseApi api;
    private final String cb;

    private OpenServiceRequest(SwanBaseApi api, String cb) {
        this.api = api;
        this.cb = cb;
    }

    /**
     * @return 202 without sending anything when the host has no server address, else the async
     * marker: the answer reaches cb later
     */
    public static ApiResult post(SwanBaseApi api, String path, FormBody form, String cb) {
        if (TextUtils.isEmpty(ApiConfig.baseUrl)) {
            return new ApiResult2(202, "no server address");
        }
        HttpRequest request = new HttpRequest(ApiConfig.baseUrl + path, form, new OpenServiceRequest(api, cb));
        String bduss = AccountManager.getInstance().getBduss();
        if (!TextUtils.isEmpty(bduss)) {
            request.cookie = "BDUSS=" + bduss;
        }
        request.method = "POST";
        HttpClient.getInstance().execute(request);
        return ApiResult2.asyncResult();
    }

    @Override
    public JSONObject parseResponse(Response response, int statusCode) throws Exception {
        ResponseBody body = response == null ? null : response.body();
        return body == null ? null : JsonUtils.parse(body.string());
    }

    @Override
    public void onSuccess(JSONObject answer, int statusCode) {
        if (answer == null) {
            api.invokeCallback(cb, new ApiResult2(10001, "internal error"));
            return;
        }
        int errno = answer.optInt("errno", 10001);
        if (errno == ERRNO_NOT_LOGIN) {
            api.invokeCallback(cb, new ApiResult2(10004, "user not logged in"));
        } else if (errno != 0) {
            api.invokeCallback(cb, new ApiResult2(10001, answer.optString("errmsg", "internal error")));
        } else {
            JSONArray list = answer.optJSONArray("data");
            JSONObject data = list != null ? JsonUtils.put(new JSONObject(), "list", list) : answer.optJSONObject("data");
            api.invokeCallback(cb, new ApiResult2(0, data));
        }
    }

    @Override
    public void onFailure(Exception e) {
        api.invokeCallback(cb, new ApiResult2(10002, "network error"));
    }
}
