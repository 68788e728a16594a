/*
 * Converts the HTTP reply of the optimal-price request into one ApiResult2 sent to the page
 * callback named cb. parseResponse reads the body as JSON, onSuccess hands it to handleResult, and
 * onFailure reports 10002. Any outcome of handleResult other than a success ends as 10001.
 */
package privateaccount;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.swan.framework.api.result.ApiResult2;
import app.log.SwanLog;
import net.sydalor.ResponseCallback;
import app.home.launch.JsonUtils;

/**
 * Turns the server reply into exactly one answer to cb, for every branch of handleResult and
 * for network failure.
 */
public class OptimalPriceCallback extends ResponseCallback<JSONObject> {
        private final OptimalPriceInfoApi api;
        private final String cb;

        public OptimalPriceCallback(OptimalPriceInfoApi api, String cb) {
            this.api = api;
            this.cb = cb;
        }

        @Override
        public JSONObject parseResponse(Response response, int statusCode) throws Exception {
            // Returns null when the response or its body is missing, and handleResult turns a null
            // result into 10001.
            if (response != null) {
                ResponseBody body = response.body();
                if (body != null) {
                    return JsonUtils.parse(body.string());
                }
            }
            return null;
        }

        @Override
        public void onSuccess(JSONObject object, int statusCode) {
            handleResult(object, statusCode);
        }

        @Override
        public void onFailure(Exception e) {
            api.invokeCallback(cb, new ApiResult2(10002, "network error"));
            SwanLog.error(OptimalPriceInfoApi.API_NAME, "errMsg: " + e.getMessage());
        }

        public void handleResult(JSONObject result, int statusCode) {
             if (result == null) {
                api.invokeCallback(cb, new ApiResult2(10001, "internal error"));
                return;
            }
            
            // A missing errno falls back to 10001, so it cannot equal ERROR_CODE_OK and is
            // rejected below.
            int errno = result.optInt(OptimalPriceInfoApi.ERRNO_KEY, 10001);
            String errMsg = result.optString(OptimalPriceInfoApi.ERRMSG_KEY, "internal error");
            
            if (errno != OptimalPriceInfoApi.ERROR_CODE_OK) {
                 api.invokeCallback(cb, new ApiResult2(10001, "internal error"));
                 return;
            }
            
            // Only a JSON array counts. With {"errno":0,"errmsg":"ok","data":[{"p":1}]} the page
            // gets code 0, message "ok" and {"data":[{"p":1}]}, while an object or absent data
            // gives 10001.
            JSONArray dataArr = result.optJSONArray(OptimalPriceInfoApi.DATA_KEY);
            if (dataArr != null) {
                JSONObject resJs = new JSONObject();
                api.invokeCallback(cb, new ApiResult2(0, errMsg, JsonUtils.put(resJs, OptimalPriceInfoApi.DATA_KEY, dataArr)));
            } else {
                api.invokeCallback(cb, new ApiResult2(10001, "internal error"));
            }
        }
    }
