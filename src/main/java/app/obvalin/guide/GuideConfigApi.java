/*
 * Builds the requests behind the follow guide: a GET for the guide config, a GET for follow
 * details and a JSON POST for the follow operation, and caches the config in preferences under a
 * key for each app. The guide flow starts in GuideFlowCallback, which checks a disable flag and an
 * A/B switch before asking for scope authorization. GuideSceneCallback fetches the config once
 * that scope is granted. GuideConfigCallback then checks errno and data, caches the data and
 * requests the guide for the current model. Every request reports back through ApiResponseHandler,
 * which turns the body into a JSONObject for a RequestCallback.
 */
package app.obvalin.guide;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import host.sdk.miniapp.core.statistic.AbSwitch;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.game.factory.SwanServiceLocator;
import app.home.launch.JsonUtils;
import app.home.launch.UriUtils;
import app.home.launch.callback.ResultCallback;
import app.network.api.client.HttpClient;
import app.network.api.request.HttpRequest;
import okhttp3.MediaType;
import app.page.fragment.GuideConfigModel;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;
import app.storage.prefs.PrefStore2;

import com.baidu.swan.apps.performance.HybridUbcFlow;

import net.sydalor.ResponseCallback;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 百家号关注引导相关的请求类
 */
public class GuideConfigApi {

    // 关注操作请求体参数
    public static final String APP_KEY_PARAM = "app_key";
    /**
     * bjh_id is sent both in the detail query and in the operation body, while op_type appears
     * only in the operation body.
     */
    public static final String BJH_ID_PARAM = "bjh_id";
    public static final String OP_TYPE_PARAM = "op_type";

    // 请求详细信息的请求体/参数
    public static final String COMPONENT_NAME_PARAM = "component_name";
    /**
     * data_type is sent only by fetchFollowDetail, as the decimal string of its int argument, so
     * DATA_TYPE_NONE becomes "0".
     */
    public static final String DATA_TYPE_PARAM = "data_type";

    // 百家号关注引导的组件名称
    public static final String GUIDE_COMPONENT = "obvalin_guide";
    // 百家号关注数据请求的组件名称
    public static final String FOLLOW_COMPONENT = "obvalin_follow";

    // sp 缓存 Key 的前缀
    public static final String CONFIG_CACHE_KEY_PREFIX = "sp_obvalin_guide_config_data_";

    public static final int DATA_TYPE_NONE = 0;

    public static final int OP_TYPE_NONE = 0;

    /**
     * 获取存储数据的 sp key
     *
     * @return key
     */
    public static String cacheKey() {
        // The key is scoped per app. For app key "abc" it is "sp_obvalin_guide_config_data_abc",
        // and changing the prefix leaves entries stored under the old one unread.
        return CONFIG_CACHE_KEY_PREFIX + SwanAppController.getInstance().getRuntime().getLaunchInfo().getAppKey();
    }

    /**
     * 缓存配置数据
     *
     * @param configData configData
     */
    public static void cacheConfig(JSONObject configData) {
        // Delegates to saveConfig, so both names write the same preference key.
        saveConfig(configData);
    }

    /**
     * 缓存数据(也就是缓存请求到的配置数据)
     *
     * @param configData 缓存json(请求到的配置json)
     */
    public static void saveConfig(@NonNull JSONObject configData) {
        // Each save overwrites the whole previous entry for this app key with the serialized JSON.
        PrefStore2.getInstance().putString(cacheKey(), configData.toString());
    }


    /**
     * 获取缓存的配置数据
     */
    @NonNull
    public static GuideConfig getCachedConfig() {
        // When nothing has been cached for this app the lookup yields null, and what follows from
        // that is left to JsonUtils.parse and GuideConfig.fromJson.
        return GuideConfig.fromJson(JsonUtils.parse(PrefStore2.getInstance().getString(cacheKey(), null)));
    }

    /**
     * 请求配置数据的入口
     *
     * @param callback callback
     */
    public static void fetchGuideConfig(RequestCallback callback) {
        // The handler tolerates a null callback because it checks for null before forwarding.
        ApiResponseHandler responseHandler = new ApiResponseHandler(callback);

        // 配置请求相关信息
        String url = ObvalinUrls.configUrl();

        HashMap<String, String> paramsMap = new HashMap<>();
        // The app key is read from the running app's launch info on each call, so a runtime with
        // launch info must exist.
        paramsMap.put(APP_KEY_PARAM, SwanAppController.getInstance().getRuntime().getLaunchInfo().getAppKey());
        paramsMap.put(COMPONENT_NAME_PARAM, GUIDE_COMPONENT);

        String combinedUrl = UriUtils.appendParams(url, paramsMap);

        HttpRequest request = new HttpRequest(combinedUrl, responseHandler);
        // forceRefresh is set on all three requests built in this class.
        request.forceRefresh = true;

        // The result arrives asynchronously through responseHandler, not as a return value.
        HttpClient.getInstance().get(request);
    }

    /**
     * 百家号关注详细数据请求的入口
     *
     * @param componentName 组件名称
     * @param bjhId         百家号 id
     * @param dataType      data_type 参数
     * @param callback      callback
     */
    public static void fetchFollowDetail(String componentName, String bjhId, int dataType, RequestCallback callback) {
        ApiResponseHandler responseHandler = new ApiResponseHandler(callback);

        String url = ObvalinUrls.detailUrl();

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(APP_KEY_PARAM, SwanAppController.getInstance().getRuntime().getLaunchInfo().getAppKey());
        paramsMap.put(BJH_ID_PARAM, bjhId);
        // For example, dataType 3 is sent as "3".
        paramsMap.put(DATA_TYPE_PARAM, Integer.toString(dataType));
        paramsMap.put(COMPONENT_NAME_PARAM, componentName);

        String combinedUrl = UriUtils.appendParams(url, paramsMap);

        HttpRequest request = new HttpRequest(combinedUrl, responseHandler);
        request.forceRefresh = true;

        HttpClient.getInstance().get(request);
    }

    /**
     * 百家号关注操作请求的入口
     *
     * @param bjhId    百家号 id
     * @param opType   op_type 参数
     * @param callback callback
     */
    public static void receiveFollowReward(String bjhId, String opType, RequestCallback callback) {
        String url = ObvalinUrls.receiveUrl();

        String body = buildOpBody(bjhId, opType);
        // OkHttp encodes the body string with the charset named in the media type, here UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        ApiResponseHandler responseHandler = new ApiResponseHandler(callback);

        HttpRequest request = new HttpRequest(url, requestBody, responseHandler);
        request.forceRefresh = true;

        // The app key travels in the JSON body here, not in the query string as in the two GET
        // requests.
        HttpClient.getInstance().post(request);
    }

    /**
     * For bjhId "12" and opType "1" the body holds app_key, bjh_id "12" and op_type "1". opType
     * stays a string, unlike the int constant OP_TYPE_NONE.
     */
    public static String buildOpBody(String bjhId, String opType) {
        JSONObject object = new JSONObject();

        JsonUtils.put(object, APP_KEY_PARAM, SwanAppController.getInstance().getRuntime().getLaunchInfo().getAppKey());
        JsonUtils.put(object, BJH_ID_PARAM, bjhId);
        JsonUtils.put(object, OP_TYPE_PARAM, opType);

        return object.toString();
    }

    /**
     * 请求百家号配置数据的流程(监听器)
     */
    public static class GuideFlowCallback implements ResultCallback<HybridUbcFlow> {

        @Override
        public void onResult(HybridUbcFlow flow) {
            // This flag is checked before the A/B switch, so it stops the flow even when the
            // switch would allow it.
            if (ObvalinGuide.guideDisabled) {
                return;
            }


            // Only a switch value of exactly 2 skips the guide, and any other value, including 0,
            // goes on to authorization.
            boolean isBJHAbTest = AbSwitch.getValue() == 2;

            if (!isBJHAbTest) { // 取值为 2 时不开启百家号关注引导

                // The current activity is passed so that the authorization check can run against
                // it.
                SwanAppController.getInstance().getApp().getSetting()
                        .checkAuthorize(
                                SwanAppController.getInstance().getActivity(), "scope_guide_obvalin",
                                new GuideSceneCallback(this)
                        );
            }
        }

        /**
         * 权限检查结果回调
         */
        public static class GuideSceneCallback implements ResultCallback<AsyncResult<AuthResultModel.AuthInfo2>> {
            private final GuideFlowCallback flowCallback;

            public GuideSceneCallback(GuideFlowCallback flowCallback) {
                this.flowCallback = flowCallback;
            }

            @Override
            public void onResult(AsyncResult<AuthResultModel.AuthInfo2> result) {
                if (!PermissionUtils.isAuthorized(result)) {
                    // 未授权成功，直接返回
                    return;
                }

                // The config is fetched only after scope_guide_obvalin is authorized. Any other
                // auth result ends the flow silently.
                fetchGuideConfig(new GuideConfigCallback(this));
            }

            /**
             * 配置请求完成后的回调，缓存配置并触发引导
             */
            public static class GuideConfigCallback implements RequestCallback {
                private final GuideSceneCallback sceneCallback;

                public GuideConfigCallback(GuideSceneCallback callback) {
                    this.sceneCallback = callback;
                }

                @Override
                public void onSuccess(JSONObject response) {
                    if (response == null) {
                        return;
                    }
                    // optInt returns 0 when errno is absent, so a response without errno counts as
                    // a success.
                    int errno = response.optInt("errno");
                    if (errno != 0) {
                        return;
                    }
                    // optJSONObject yields null both when data is missing and when it is not an
                    // object, and either case stops here.
                    JSONObject data = response.optJSONObject("data");
                    if (data == null) {
                        return;
                    }

                    // Caching happens before the model check, so the config is stored even when no
                    // guide is requested.
                    cacheConfig(data);

                    // 请求完成后，将当前配置加入引导
                    GuideConfigModel guideModel = SwanAppRuntime.getInstance().getCurrentModel();
                    if (guideModel != null) {
                        ObvalinGuide.requestGuide(guideModel);
                    }

                }

                @Override
                public void onFailure() {

                }
            }
        }
    }

    /**
     * 自定义响应结果的转换与回调处理
     */
    public static class ApiResponseHandler extends ResponseCallback<JSONObject> {
        public RequestCallback callback;

        public ApiResponseHandler(RequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public JSONObject parseResponse(Response response, int statusCode) throws Exception {
            // Stays null when the response or its body is absent, and the null is passed on as a
            // success result.
            JSONObject jsonObject = null;
            if (response != null && response.body() != null) {
                // OkHttp lets the body string be read only once, so it is kept in a local.
                String body = response.body().string();
                if (TextUtils.isEmpty(body)) {
                    return null;
                }
                // A malformed body throws JSONException out of parseResponse instead of returning
                // null.
                jsonObject = new JSONObject(body);
            }
            return jsonObject;
        }

        @Override
        public void onSuccess(JSONObject response, int statusCode) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
