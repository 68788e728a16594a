/*
 * Completes queryPhoneNumberInfo by checking the query response step by step and answering the
 * mini-app exactly once. The answer is either an error code or a masked phone number under
 * encryptPhoneNum.
 */
package privateaccount;

import android.text.TextUtils;

import org.json.JSONObject;

import app.core.swan.framework.api.result.ApiResult2;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.setting.oauth.ScopeInfo;
import app.home.launch.callback.ResultCallback;

public class OpenDataCallback implements ResultCallback<AsyncResult<JSONObject>> {
  final MobileAuthApi api;
  final String callbackId;

  public OpenDataCallback(MobileAuthApi api, String callbackId) {
    this.api = api;
    this.callbackId = callbackId;
  }

  @Override
  public void onResult(AsyncResult<JSONObject> asyncResult) {
    // Transport-level failures get 10002, which keeps them distinct from the 10001 used below for
    // a response whose content is unusable.
    if (asyncResult == null || !asyncResult.isOk() ||
        (asyncResult.getData() == null)) {
      PermissionUtils.report("bad MaOpenData response", false);
      api.invokeCallback(callbackId, new ApiResult2(10002));
      return;
    }
    // A missing errno defaults to 10001, so a response without one takes the error path like any
    // non-zero errno.
    int errno = asyncResult.getData().optInt("errno", 10001);
    JSONObject data = asyncResult.getData().optJSONObject("data");
    if (errno != 0 || (null == data)) {
      PermissionUtils.report("errno not ok or data parse fail", false);
      api.invokeCallback(callbackId, new ApiResult2(10001));
      return;
    }
    ScopeInfo scopeInfo = ScopeInfo.parse(data.optJSONObject("scope"));
    if (scopeInfo == null) {
      PermissionUtils.report("illegal scope", false);
      api.invokeCallback(callbackId, new ApiResult2(10001));
      return;
    }
    // A forbidden scope is answered with 10005 before opendata or the phone numbers are looked at.
    if (scopeInfo.forbidden) {
      api.invokeCallback(callbackId, new ApiResult2(10005));
      return;
    }
    JSONObject openData = data.optJSONObject("opendata");
    // An opendata errno of 1129 is passed straight to the caller as the result code. A missing
    // opendata object skips this check.
    if ((openData != null) && (openData.optInt("errno") == 1129)) {
      api.invokeCallback(callbackId, new ApiResult2(1129));
      return;
    }
    // Only the first number in the list is used, and it must be exactly 11 characters long, which
    // guarantees that maskPhoneNumber actually masks it instead of returning it unchanged.
    if ((scopeInfo.phoneNumbers == null) || (scopeInfo.phoneNumbers.size() <= 0) ||
        TextUtils.isEmpty(scopeInfo.phoneNumbers.get(0)) || (scopeInfo.phoneNumbers.get(0).length() != 11)) {
      api.invokeCallback(callbackId, new ApiResult2(10001));
      return;
    }
    // Only the masked form is put into the result sent to the mini-app.
    String encryptPhoneNum = MobileAuthApi.maskPhoneNumberFor(api, scopeInfo.phoneNumbers.get(0));
    ApiResult2 apiResult = new ApiResult2(0);
    apiResult.putData(MobileAuthApi.ENCRYPT_PHONE_KEY, encryptPhoneNum);
    api.invokeCallback(callbackId, apiResult);
  }
}
