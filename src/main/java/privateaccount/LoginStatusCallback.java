package privateaccount;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;

/**
 * Reports 1 from onFail() and 1 or 2 from onResult(boolean), which are the values of MODE_SHARED and
 * MODE_PHONE.
 */
public class LoginStatusCallback implements ISwanAppAccount.StateCallback {
  final MobileAuthApi api;
  final String callbackId;

  public LoginStatusCallback(MobileAuthApi api, String callbackId) {
    this.api = api;
    this.callbackId = callbackId;
  }

  @Override
  public void onFail() {
    MobileAuthApi.dispatchLoginResult(api, callbackId, 1);
  }

  @Override
  public void onResult(boolean loggedIn) {
    int status = loggedIn ? 1 : 2;
    MobileAuthApi.dispatchLoginResult(api, callbackId, status);
  }

}
