package lib.swan.apps.core.api.modules.system;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * Tells the page's callback whether the host may read the phone's contacts ("authorized").
 */
public class PhoneContactsAuthApi extends SwanBaseApi {

    public PhoneContactsAuthApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    public ApiResult checkPhoneContactsAuthorization(String params) {
        return handleAction(params, false, false, true, (app, activity, json, cb) -> {
            boolean granted = getContext().checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED;
            JSONObject data = new JSONObject();
            JsonUtils.put(data, "authorized", granted);
            invokeCallback(cb, new ApiResult(0, data));
            return ApiResult.success();
        });
    }
}
