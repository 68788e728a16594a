package privateaccount;

import swan.platform.core.apps.api.result.ApiResult2;
import swan.platform.core.apps.setting.oauth.AsyncResult;
import swan.platform.core.apps.setting.oauth.request.ActivityPanel;
import swan.platform.core.apps.util.function.ResultCallback;

public class AuthorizeCallback implements ResultCallback<AsyncResult<ActivityPanel.AuthorizeData>> {
  final MobileAuthApi api;
  final String callbackId;

  public AuthorizeCallback(MobileAuthApi api, String callbackId) {
    this.api = api;
    this.callbackId = callbackId;
  }

  @Override
  public void onCallback(AsyncResult<ActivityPanel.AuthorizeData> asyncResult) {
    // A missing result, a failed result, or one without payload all become 10002. On success the
    // payload becomes the data of the code 0 result.
    if (asyncResult == null || !asyncResult.isOk() ||
        ((asyncResult.data == null) || (asyncResult.data.payload == null))) {
      api.invokeCallback(callbackId, new ApiResult2(10002));
      return;
    }
    api.invokeCallback(callbackId, new ApiResult2(0, asyncResult.data.payload));
  }
}
