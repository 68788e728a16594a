package lib.swan.apps.core.api.modules.system;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * Opens the messaging app on a text to "phoneNumber" holding "content"; the user sends it.
 */
public class SmsPanelApi extends SwanBaseApi {

    public SmsPanelApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    public ApiResult openSMSPanel(String params) {
        return handleAction(params, false, true, false, (app, activity, json, cb) -> {
            String number = json.optString("phoneNumber");
            if (TextUtils.isEmpty(number)) {
                return new ApiResult(202, "phoneNumber is required");
            }
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null));
            intent.putExtra("sms_body", json.optString("content"));
            activity.startActivity(intent);
            return ApiResult.success();
        });
    }
}
