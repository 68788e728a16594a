/*
 * Opens the address-choosing page for an app key by building a query URL and registering the
 * caller's listener with the shared event dispatcher. The constructor and route both check the
 * static interceptor $ic first. The default body runs only when that interceptor is absent or
 * returns null.
 */
package app.host.impl;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config.ApiConfig;
import app.page.fragment.CustomPage;
import app.host.api.ActionRouter;
import app.core.action.listener.ActionListener;
import app.core.page.InterceptRequest;
import app.core.platform.runtime.process.messaging.EventDispatcher;
import app.game.factory.SwanServiceLocator;
import app.home.launch.UriUtils;

public class AllianceAddressLoader implements ActionRouter {
    public static Interceptable $ic;
    /**
     * These are the query parameter names for the address page URL. route writes the same names as
     * literals, so the two must stay equal.
     */
    public static final String HOST_NAME_KEY = "host_name";
    public static final String APP_KEY_KEY = "app_key";
    public transient FieldHolder $fh;

    public AllianceAddressLoader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Flag bit 1 means the interceptor has done the construction itself, so the
            // constructor returns early.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // app.host.api.ActionRouter
    public void route(Context context, String extra, String appKey, ActionListener callback) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means it took the call. The extra argument is
        // only forwarded to the interceptor and is not used on the default path.
        if (interceptable == null || interceptable.invokeLLLL(1048576, this, context, extra, appKey, callback) == null) {
            // The host name from the service locator is appended first and the app key second, and
            // the whole URL then passes through ApiConfig.decorateUrl.
            String url = ApiConfig.decorateUrl(UriUtils.appendParam(UriUtils.appendParam("https://ossapi.vendor.example/oss/addr/static/index", "host_name", SwanServiceLocator.getInstance().getHostName()), "app_key", appKey));
            // The same URL is passed as both arguments of InterceptRequest.create.
            InterceptRequest request = InterceptRequest.create(url, url);
            // The callback is registered before the page opens, so it is already in place when the
            // page reports a result.
            EventDispatcher.getInstance().setCallback(callback);
            CustomPage.open("allianceChooseAddress", request);
        }
    }
}
