/*
 * Second stage of the not-logged-in bindPhoneNumber path. It receives the account-state answer
 * that AccountFinishCallback requested and delivers one ApiResult2 through that callback's api and
 * callbackId.
 */
package privateaccount;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;

import app.core.swan.framework.api.result.ApiResult2;

public class AccountStateCallback implements ISwanAppAccount.StateCallback {
  /**
   * Supplies both the api and the callback id, so this class keeps no state of its own.
   */
  final AccountFinishCallback outer;

  public AccountStateCallback(AccountFinishCallback outer) {
    this.outer = outer;
  }

  /**
   * onFail() always reports 1001. onResult(boolean) reports 0 only when loggedIn is true and 1001 otherwise.
   */
  @Override
  public void onFail() {
    outer.api.invokeCallback(outer.callbackId, new ApiResult2(1001));
  }

  @Override
  public void onResult(boolean loggedIn) {
    outer.api.invokeCallback(outer.callbackId, new ApiResult2(loggedIn ? 0 : 1001));
  }
}
