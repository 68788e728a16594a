/*
 * Final step of getSharedAuthorizationInfo. It receives the "mobile" scope queried by
 * SharedAuthHandler and replies through that handler's api: 10001 when no scope info came back,
 * otherwise 0 plus the scope serialized by toJson.
 */
package privateaccount;

import app.core.swan.framework.api.result.ApiResult2;
import app.setting.oauth.ScopeInfo;
import app.home.launch.callback.ResultCallback;

public class ScopeCallback implements ResultCallback<ScopeInfo> {
  final SharedAuthHandler outer;
  final String callbackId;

  public ScopeCallback(SharedAuthHandler outer, String callbackId) {
    this.outer = outer;
    this.callbackId = callbackId;
  }

  @Override
  public void onResult(ScopeInfo result) {
    if (result == null) {
      outer.api.invokeCallback(callbackId, new ApiResult2(10001));
      return;
    }
    outer.api.invokeCallback(callbackId, new ApiResult2(0, result.toJson()));
  }
}
