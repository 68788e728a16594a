package lib.swan.apps.core.api.modules.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * The system clipboard: a page puts text ("data") on it and reads it back.
 */
public class ClipboardApi extends SwanBaseApi {

    public ClipboardApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public ApiResult setClipboardData(String params) {
        return handleAction(params, false, false, false, (app, activity, json, cb) -> {
            if (!json.has("data")) {
                return new ApiResult(202, "data is required");
            }
            clipboard().setPrimaryClip(ClipData.newPlainText("swan", json.optString("data")));
            return ApiResult.success();
        });
    }

    public ApiResult getClipboardData() {
        ClipData clip = clipboard().getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null
                : clip.getItemAt(0).coerceToText(getContext());
        JSONObject data = new JSONObject();
        JsonUtils.put(data, "data", text == null ? "" : text.toString());
        return new ApiResult(0, data);
    }
}
