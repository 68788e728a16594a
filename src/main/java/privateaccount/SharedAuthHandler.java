/*
 * The action that getSharedAuthorizationInfo runs through handleAction. It requires a non-empty
 * scope parameter, then queries the "mobile" scope asynchronously and leaves the reply to
 * ScopeCallback.
 */
package privateaccount;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.platform.swan.core.api.base.SwanBaseApi;
import app.core.swan.framework.api.result.ApiResult2;
import app.runtime.SwanApp;

public class SharedAuthHandler implements SwanBaseApi.ActionHandler {
  final MobileAuthApi api;

  public SharedAuthHandler(MobileAuthApi api) {
    this.api = api;
  }

  @Override
  public ApiResult2 handle(@NonNull SwanApp app, @NonNull Activity activity,
                     @NonNull JSONObject joParams, @NonNull String cb) {
    String scope = joParams.optString("scope");
    if (TextUtils.isEmpty(scope)) {
      return new ApiResult2(202);
    }
    // The presence of scope is the only check made here. The 0 returned means only that the query
    // was started, and ScopeCallback later sends the actual result under cb.
    app.getScopeManager().queryScope("mobile", new ScopeCallback(this, cb));
    return new ApiResult2(0);
  }

}
