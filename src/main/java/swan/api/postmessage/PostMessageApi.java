/*
 * Forwards a message from the native container to a web view inside a page. postMessage hands the
 * raw JSON to processDispatcher with a PostMessageDispatcher, whose invoke checks slaveId and
 * componentId, resolves the page's view manager and widgets, starts an asynchronous scope check
 * and returns code 0 at once. When the check resolves, SendResultCallback either reports the auth
 * error through the callback id or, for a WebFrame page, sends the data to each matching
 * BaseWebWidget through sendToWebView, which posts a "SwanMessage" event and reports success.
 */
package swan.api.postmessage;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import swan.core.apps.framework.adapter.view.RouteEvent;
import swan.core.apps.framework.adapter.view.ViewWidget;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.core.swan.framework.api.result.ApiResult2;
import app.runtime.SwanApp;
import swan.core.apps.framework.event.EventDispatcher;
import swan.core.apps.framework.event.message.FavorChangeEvent;
import swan.core.apps.framework.frame.container.AppFrame;
import app.swan.webview.frame.BaseWebWidget;
import swan.core.apps.framework.frame.web.WebFrame;
import app.log.SwanLog;
import swan.core.apps.framework.runtime.SwanAppRuntime;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.home.launch.callback.ResultCallback;
import swan.core.apps.framework.widget.params.WidgetParams;
import swan.api.annotation.ApiMethod;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Native API used to send a message from native
 * container(SwanApp) to web container page.
 * whitelist: "swanAPI/postMessageToWebView"
 */
public class PostMessageApi extends SwanBaseApi {

    public static final String API_NAME = "postMessageToWebView-Api";


    public static final String ACTION_NAME = "postMessageToWebView";

    public static final String WHITELIST_NAME = "swanAPI/" + ACTION_NAME;

    /**
     * JSON keys read from the request: slaveId selects the page's view manager, and componentId
     * selects the web widget within it.
     */
    public static final String KEY_SLAVE_ID = "slaveId";
    public static final String KEY_COMPONENT_ID = "componentId";

    public PostMessageApi(@NonNull SwanApiContext context) {
        super(context);
    }

    /**
     * The specific implementation method of Native API used
     * to send a message from native
     * container(SwanApp) to web container page.
     *
     * @param params A json string with the fields slaveId/componentId/data:
     *               slaveId: id of the page holding the target web view
     *               componentId: id of the target web view component
     *               data: message that post to web page
     * @return result of the synchronous part of the call
     */
    @ApiMethod(module = "Basic", name = ACTION_NAME, whitelistName = WHITELIST_NAME)
    public ApiResult2 postMessage(String params) {
        logInfo("#loadSubPackage", false);

        // The dispatcher keeps a reference back to this API so the later auth callback can call
        // invokeCallback and sendToWebView on it.
        ActionHandler dispatcher = new PostMessageDispatcher(this);
        return processDispatcher(params, true, true, true, dispatcher);
    }

    private class PostMessageDispatcher implements SwanBaseApi.ActionHandler {

        private final PostMessageApi api;

        PostMessageDispatcher(PostMessageApi api) {
            this.api = api;
        }

        @Override
        public ApiResult2 invoke(SwanApp app, Activity activity, @NonNull JSONObject object, String cb) {

            // optString yields an empty string for a missing key, so absent and empty ids are both
            // rejected with code 202 before any lookup.
            String slaveId = object.optString(KEY_SLAVE_ID);
            if (TextUtils.isEmpty(slaveId)) {
                SwanLog.error("Api-Base", "slaveId is null");
                return new ApiResult2(202);
            }

            String componentId = object.optString(KEY_COMPONENT_ID);
            if (TextUtils.isEmpty(componentId)) {
                SwanLog.error("Api-Base", "componentId is null");
                return new ApiResult2(202);
            }

            // data is not checked: a missing field becomes an empty string and is still delivered.
            String data = object.optString("data");

            // The cast assumes the runtime returns a RouteEvent for this id; a null result means
            // no page matches slaveId and yields 1001.
            RouteEvent viewManager = (RouteEvent) SwanAppRuntime.getController().getViewManager(slaveId);
            if (viewManager == null) {
                SwanLog.error(API_NAME, "viewManager is null");
                return new ApiResult2(1001);
            }

            ViewWidget mainWidget = viewManager.getMainWidget();
            ViewWidget componentWidget = viewManager.getWidget(componentId);
            // Fails only when neither widget exists; with either one present the call proceeds and
            // the callback decides which one receives the message.
            if (mainWidget == null && componentWidget == null) {
                SwanLog.error(API_NAME, "webViewWidget is null");
                return new ApiResult2(1001);
            }

            // 是否鉴权成功的判断
            app.getSetting().checkAuthorize(getContext(), "scope_post_message_to_web",
                    new SendResultCallback(this, cb, viewManager, mainWidget, componentId, data, componentWidget));

            // 调用异步接口，返回result.
            return new ApiResult2(0);
        }

        /**
         * Sends the message to the matching web widgets once the scope check has passed.
         */
        private class SendResultCallback implements ResultCallback {

            /**
             * Holds everything resolved in invoke so the send uses the same widgets after the
             * asynchronous authorization finishes.
             */
            private final PostMessageDispatcher dispatcher;
            private final String callbackId;
            private final RouteEvent viewManager;
            private final ViewWidget mainWidget;
            private final String componentId;
            private final String data;
            private final ViewWidget componentWidget;

            SendResultCallback(PostMessageDispatcher dispatcher, String callbackId
                    , RouteEvent viewManager
                    , ViewWidget mainWidget
                    , String componentId
                    , String data
                    , ViewWidget componentWidget) {
                this.dispatcher = dispatcher;
                this.callbackId = callbackId;
                this.viewManager = viewManager;
                this.mainWidget = mainWidget;
                this.componentId = componentId;
                this.data = data;
                this.componentWidget = componentWidget;
            }

            @Override
            public void onResult(Object value) {
                // The result is cast without a type check, so it must be an AsyncResult of
                // AuthInfo2.
                handleResult((AsyncResult<AuthResultModel.AuthInfo2>) value);
            }

            public void handleResult(AsyncResult<AuthResultModel.AuthInfo2> value) {
                // On a failed scope check the error code is mapped to its message and returned
                // through the callback id, and nothing is sent.
                if (!PermissionUtils.isSuccess(value)) {
                    int errCode = value.getErrorCode();
                    String errMsg = PermissionUtils.getErrorMessage(errCode);
                    dispatcher.api.invokeCallback(callbackId, new ApiResult2(errCode, errMsg));
                    return;
                }
                // Delivery happens only when the page's view manager is a WebFrame; otherwise this
                // method returns without sending or invoking the callback.
                if (viewManager instanceof WebFrame) {
                    if (mainWidget instanceof BaseWebWidget) {
                        WidgetParams params = mainWidget.getParams();
                        if (params != null) {
                            // The main widget receives the message only when its own params carry
                            // the requested componentId.
                            if (TextUtils.equals(componentId, params.componentId)) {
                                dispatcher.api.sendToWebView(data, mainWidget.getFrame(), callbackId);
                            }
                        }
                    }
                    // The widget looked up by componentId is sent to without a further id check;
                    // when it and a matching main widget are both web widgets, the message is sent
                    // twice and the callback is invoked once per send.
                    if (componentWidget instanceof BaseWebWidget) {
                        dispatcher.api.sendToWebView(data, componentWidget.getFrame(), callbackId);
                    }
                }
            }
        }
    }

    /**
     * Wraps the text under the key "data", dispatches it to the frame as a "SwanMessage" event,
     * then reports code 0 to the callback id.
     */
    private void sendToWebView(String data, AppFrame appFrame, String callbackId) {
        Map<String, String> map = new HashMap<>();
        map.put("data", data);
        EventDispatcher.dispatch(appFrame, new FavorChangeEvent("SwanMessage", map));

        ApiResult2 apiResult = new ApiResult2(0);
        invokeCallback(callbackId, apiResult);
    }

    @Override
    public String getModuleName() {
        return "Basic";
    }

    @Override
    public String getApiName() {
        return API_NAME;
    }
}
