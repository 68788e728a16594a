package lib.swan.apps.core.api.modules.system;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.plugin.misc.DefaultService;
import swan.runtime.scheme.SchemeRouter;

/**
 * Switches the runtime to another mini-app ("appKey", at its page "path"), launched as a link of
 * the host's scheme is.
 */
public class EmbeddedProgramApi extends SwanBaseApi {

    public EmbeddedProgramApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    public ApiResult switchEmbeddedSmartProgram(String params) {
        return handleAction(params, true, false, false, (app, activity, json, cb) -> {
            String appKey = json.optString("appKey");
            if (TextUtils.isEmpty(appKey)) {
                return new ApiResult(202, "appKey is required");
            }
            Uri.Builder link = new Uri.Builder().scheme(DefaultService.SCHEME).authority(SchemeRouter.HOST_SWAN)
                    .appendPath(appKey);
            String path = json.optString("path");
            if (!TextUtils.isEmpty(path)) {
                link.appendEncodedPath(path.startsWith("/") ? path.substring(1) : path);
            }
            return SchemeRouter.route(link.build().toString()) ? ApiResult.success()
                    : new ApiResult(1001, "cannot launch " + appKey);
        });
    }
}
