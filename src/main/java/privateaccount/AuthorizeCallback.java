/*
 * Completes authorizeForPhoneNumber. When the authorize panel finishes, its result is forwarded to
 * the mini-app function named by callbackId.
 */
package privateaccount;

import app.core.swan.framework.api.result.ApiResult2;
import app.host.mini.apps.setting.auth.AsyncResult;
import swan.platform.core.apps.setting.oauth.request.ActivityPanel;
import app.home.launch.callback.ResultCallback;

public class AuthorizeCallback implements ResultCallback<AsyncResult<ActivityPanel.AuthorizeData>> {
  final MobileAuthApi api;
  final String callbackId;

  public AuthorizeCallback(MobileAuthApi api, String callbackId) {
    this.api = api;
    this.callbackId = callbackId;
  }

  @Override
  public void onResult(AsyncResult<ActivityPanel.AuthorizeData> asyncResult) {
    // Any missing layer (the result, its ok flag, its data or the payload) collapses to one 10002
    // reply, so the caller never sees a partial success. The payload is dereferenced below only
    // after this check has passed.
    if (asyncResult == null || !asyncResult.isOk() ||
        ((asyncResult.getData() == null) || (asyncResult.getData().payload == null))) {
      api.invokeCallback(callbackId, new ApiResult2(10002));
      return;
    }
    api.invokeCallback(callbackId, new ApiResult2(0, asyncResult.getData().payload));
  }
}
