package privateaccount;

import swan.platform.core.apps.api.result.ApiResult2;
import swan.platform.core.apps.setting.oauth.ScopeInfo;
import swan.platform.core.apps.util.function.ResultCallback;

public class ScopeCallback implements ResultCallback<ScopeInfo> {
  final SharedAuthHandler outer;
  final String callbackId;

  public ScopeCallback(SharedAuthHandler outer, String callbackId) {
    this.outer = outer;
    this.callbackId = callbackId;
  }

  @Override
  public void onCallback(ScopeInfo result) {
    // A null scope becomes 10001. Otherwise the whole ScopeInfo is sent as JSON with code 0.
    if (result == null) {
      outer.api.invokeCallback(callbackId, new ApiResult2(10001));
      return;
    }
    outer.api.invokeCallback(callbackId, new ApiResult2(0, result.toJson()));
  }
}
