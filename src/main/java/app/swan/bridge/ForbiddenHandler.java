/*
 * Decides whether a launch limited by an AppLimitInfo is handled as forbidden, and builds the
 * notice reported under type_need_update_sdk. handleForbidden defers entirely to the static
 * interceptor and otherwise answers false. showUpdateNotice gathers the current SwanApp, its
 * launch page URL, the version name and the limit's code and message into a ForbiddenInfo. It then
 * hands that to ForbiddenReporter.
 */
package app.swan.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.swan.apps.scheme.actions.forbidden.ForbiddenInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.home.launch.ThreadUtils2;
import app.runtime.SwanApp;

import app.AppResources;
import app.game.factory.SwanServiceLocator;
import app.limit.AppLimitInfo;
import app.launch.error.ForbiddenReporter;
import app.swan.core.main.url.PageUrlUtils;
import app.swan.core.common.lib.code.ForbiddenCodeMapper;

public interface ForbiddenHandler {

    boolean handleForbidden(Context context, String url, AppLimitInfo info);

    class ForbiddenHandlerImpl implements ForbiddenHandler {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public ForbiddenHandlerImpl() {
            // Lets an installed Titan patch take over construction.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                }
            }
        }

        @Override
        public boolean handleForbidden(Context context, String url, AppLimitInfo info) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLLL(1048576, this, context, url, info);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            // Without an intercept result, no forbidden case is claimed as handled.
            return false;
        }

        private void showUpdateNotice(Context context, AppLimitInfo limitInfo) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeLL(65537, this, context, limitInfo) != null) {
                return;
            }
            SwanApp swanApp = SwanApp.getInstance();
            // Both the context and a live SwanApp are needed for strings and launch info; if
            // either is missing, nothing is reported.
            if (context == null || swanApp == null) {
                return;
            }

            // The route key joins the configured host with the launch page and ends up in the
            // detail text.
            String routeKey = PageUrlUtils.buildUrl(SwanServiceLocator.getConfig().getHost(),
                    swanApp.getLaunchInfo().getPage());

            // limitInfo is dereferenced without a check, so it must be non-null.
            long limitType = limitInfo.getLimitType();
            String updateInfo = limitInfo.getMessage();

            // Only limit type 1020 with a non-empty message keeps the info's own message. For
            // example, type 1020 with an empty message, or any other type, takes the mapped
            // message for that type instead.
            if (1020L != limitType || TextUtils.isEmpty(updateInfo)) {
                updateInfo = ForbiddenCodeMapper.getInstance()
                        .getMessage(limitType);
            }

            // The format resource receives three values in order: the version name, the route key,
            // and the limit code as a string.
            String detail = context.getString(
                    AppResources.ResourceIds.aiapps_open_failed_detail_format,
                    ThreadUtils2.getVersionName(),
                    routeKey,
                    String.valueOf(limitInfo.getCode())
            );

            ForbiddenInfo info = new ForbiddenInfo(swanApp.getAppId(),
                    updateInfo,
                    detail);
            info.j = -1;
            ForbiddenReporter.report(context, "type_need_update_sdk", limitInfo, info,
                    swanApp.getLaunchInfo().getLaunchId(), 0);
        }
    }
}
