/*
 * Used by bindPhoneNumber when AccountManager reports no login. Once the account step finishes, it
 * re-checks the account state through an AccountStateCallback, which replies under the same
 * callback id.
 */
package privateaccount;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;

public class AccountFinishCallback implements ISwanAppAccount.FinishCallback {
  final MobileAuthApi api;
  final ISwanAppAccount account;
  final String callbackId;

  public AccountFinishCallback(MobileAuthApi api, ISwanAppAccount account, String callbackId) {
    this.api = api;
    this.account = account;
    this.callbackId = callbackId;
  }

  @Override
  public void onFinish() {
    account.checkAccountState(new AccountStateCallback(this));
  }
}
