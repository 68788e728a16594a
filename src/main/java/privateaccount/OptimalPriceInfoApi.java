/*
 * Serves the getOptimalPriceInfo API. The handler checks that productsInfo is an array and that
 * the account check passes, then packs the app id and the array into a form body, which
 * sendRequest posts to the configured server. The call returns an async marker, and
 * OptimalPriceCallback later answers the page through invokeCallback with the server's data or an
 * error code.
 */
package privateaccount;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.swan.framework.api.result.ApiResult2;
import app.game.factory.SwanServiceLocator;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.platform.swan.apps.request.RequestBodyType;
import app.platform.swan.apps.request.RequestData;
import app.runtime.SwanApp;
import swan.api.annotation.ApiMethod;
import app.platform.swan.business.PrivateAccountConfig;
import app.network.api.client.HttpClient;
import app.network.api.request.HttpRequest;

public class OptimalPriceInfoApi extends SwanBaseApi {

    /**
     * Also the log tag that OptimalPriceCallback uses for network errors.
     */
    public static final String API_NAME = "GetOptimalPriceInfoApi";
    
    public static final String METHOD_NAME = "getOptimalPriceInfo";
    public static final String WHITELIST_NAME = "swanAPI/getOptimalPriceInfo";

    /**
     * These keys are shared with OptimalPriceCallback. The first two name a form field and a call
     * param, and the last three name fields of the server reply; data names both the form field
     * and the reply array.
     */
    public static final String CLIENT_ID_KEY = "clientid";
    public static final String PRODUCTS_INFO_KEY = "productsInfo";
    public static final String ERRNO_KEY = "errno";
    public static final String ERRMSG_KEY = "errmsg";
    public static final String DATA_KEY = "data";
    
    public static final int ERROR_CODE_NONE = -1;
    public static final int ERROR_CODE_OK = 0;

    public OptimalPriceInfoApi(@NonNull SwanApiContext apiContext) {
        super(apiContext);
    }

    /**
     * Returns 202 or 10004 synchronously on bad input, and otherwise whatever sendRequest returns.
     */
    public class OptimalPriceParamsHandler implements ActionHandler {
        private final OptimalPriceInfoApi api;

        public OptimalPriceParamsHandler(OptimalPriceInfoApi api) {
            this.api = api;
        }

        @Override
        public ApiResult handle(@NonNull SwanApp swanApp,
                                          @NonNull Activity currentActivity,
                                          @NonNull JSONObject params,
                                          @NonNull final String cb) {
            // 校验参数
            JSONArray productsInfo = params.optJSONArray(PRODUCTS_INFO_KEY);
            if (productsInfo == null) {
                return new ApiResult2(202, "params check fail, productsInfo must be array");
            }

            // A false result from the account object's check on the current activity ends the call
            // with 10004 before any request is built.
            if (!SwanServiceLocator.getSwanAppAccount().e(currentActivity)) {
                return new ApiResult2(10004, "user not logged in");
            }

            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add(CLIENT_ID_KEY, swanApp.getAppId());
            // The array is sent as JSON text, so [{"id":"a"}] becomes the form value [{"id":"a"}]
            // under data, next to clientid.
            formBody.add(DATA_KEY, productsInfo.toString());

            return api.sendRequest(formBody, cb);
        }
    }

    /**
     * Returns 202 without sending anything when no server URL is configured. Otherwise it returns
     * the async marker at once, and OptimalPriceCallback later answers cb.
     */
    private ApiResult2 sendRequest(final FormBody.Builder formBody, final String cb) {
        RequestData requestData = RequestData.of(formBody.build(), RequestBodyType.Kind.DEFAULT);
        String url = PrivateAccountConfig.getServerUrl();
        if (TextUtils.isEmpty(url)) {
             return new ApiResult2(202);
        }
        OptimalPriceCallback callback = new OptimalPriceCallback(this, cb);
        HttpRequest httpRequest = new HttpRequest(url, requestData, callback);
        // Retries are enabled only when the client reports being online, while asyncApply is set
        // on every request that is sent.
        if (HttpClient.getInstance().isOnline()) {
            httpRequest.retryOnFailure = true;
        }
        httpRequest.asyncApply = true;
        HttpClient.getInstance().execute(httpRequest);
        // The page is answered later through cb, not by this return value.
        return ApiResult2.asyncResult();
    }

    /**
     * 获取最优价格信息
     *
     * @param cb 调用参数
     * @return {@link ApiResult2}
     */
    @ApiMethod(module = "PrivateBusiness", name = METHOD_NAME, whitelistName = WHITELIST_NAME)
    public ApiResult getOptimalPriceInfo(String cb) {
        logCall("#" + METHOD_NAME, false);

        ApiResult result = handleAction(cb,
                true,
                true,
                true,
                new OptimalPriceParamsHandler(this));

        return result;
    }

    @Override
    public String getModuleName() {
        return "PrivateBusiness";
    }

    @Override
    public String getApiName() {
        return API_NAME;
    }
}
