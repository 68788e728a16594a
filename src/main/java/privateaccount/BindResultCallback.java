/*
 * Completes the logged-in bindPhoneNumber path by turning the account UI's integer result into a
 * callback reply: 0 stays 0, and any other code, such as 3, becomes 1001.
 */
package privateaccount;

import app.core.swan.framework.api.result.ApiResult2;
import swan.platform.core.apps.callback.OnResultCallback;

public class BindResultCallback implements OnResultCallback {
  final MobileAuthApi api;
  final String callbackId;

  public BindResultCallback(MobileAuthApi api, String callbackId) {
    this.api = api;
    this.callbackId = callbackId;
  }

  @Override
  public void onResult(int resultCode) {
    boolean ok = resultCode == 0;
    api.invokeCallback(callbackId, new ApiResult2(ok ? 0 : 1001));
  }
}
