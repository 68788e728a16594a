package lib.swan.apps.core.api.modules.system;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * Opens the dialer with the number the page gives ("phoneNumber"); the user places the call.
 */
public class PhoneCallApi extends SwanBaseApi {

    public PhoneCallApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    public ApiResult makePhoneCall(String params) {
        return handleAction(params, false, true, false, (app, activity, json, cb) -> {
            String number = json.optString("phoneNumber");
            if (TextUtils.isEmpty(number)) {
                return new ApiResult(202, "phoneNumber is required");
            }
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
            return ApiResult.success();
        });
    }
}
