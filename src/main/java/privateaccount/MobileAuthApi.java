/*
 * Serves the PrivateAccount module's phone-number and login APIs to mini-apps. Most entries parse
 * their JSON argument, validate it and return an immediate ApiResult2, while the real answer
 * arrives later through invokeCallback under the "cb" id taken from that JSON. The asynchronous
 * work goes to this package's callback classes, each holding a reference back to this instance so
 * it can deliver its result. A returned 0 therefore means only that a request was started, not
 * that it succeeded. Activities, the app and login state are read from app-wide singletons on
 * every call.
 */
package privateaccount;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;
import com.baidu.swan.apps.alliance.login.SwanAppAllianceLoginHelper;
import com.baidu.swan.bdprivate.extensions.loginauthmobile.LoginServiceAgreementActivity;

import org.json.JSONObject;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.core.swan.framework.api.result.ApiResult2;
import app.platform.swan.core.api.result.ApiResult;
import app.game.factory.SwanServiceLocator;
import app.log.SwanLog;
import app.runtime.SwanAppController;
import swan.platform.core.apps.setting.oauth.request.ActivityPanel;
import swan.platform.core.apps.storage.shared.auth.SharedAuthCache;
import app.account3.AccountManager;
import swan.platform.core.extension.stats.event.LoginStatsLog;
import swan.api.annotation.ApiMethod;

public class MobileAuthApi extends SwanBaseApi {
  /**
   * Values sent under loginStatus by sendLoginResult. The -1 passed on one getLoginStatus branch
   * equals NO_VALUE.
   */
  public static final int MODE_NORMAL = 0;
  public static final int MODE_PHONE = 2;
  public static final int MODE_SHARED = 1;
  public static final int NO_VALUE = -1;
  public static final String TAG = "MobileAuthorizeApi";

  public static final String AUTHORIZE_FOR_PHONE_NUMBER = "authorizeForPhoneNumber";
  public static final String BIND_PHONE_NUMBER = "bindPhoneNumber";
  public static final String QUERY_PHONE_NUMBER_INFO = "queryPhoneNumberInfo";
  public static final String GET_LOGIN_STATUS = "getLoginStatus";
  public static final String GET_SHARED_AUTHORIZATION_INFO = "getSharedAuthorizationInfo";
  public static final String SHOW_SERVICE_AGREEMENT = "showServiceAgreement";

  /**
   * Each whitelist name is the API method name prefixed with swanAPI/, for example
   * swanAPI/bindPhoneNumber.
   */
  public static final String AUTHORIZE_PHONE_API =
      "swanAPI/" + AUTHORIZE_FOR_PHONE_NUMBER;
  public static final String BIND_PHONE_API =
      "swanAPI/" + BIND_PHONE_NUMBER;
  public static final String ENCRYPT_PHONE_KEY = "encryptPhoneNum";
  public static final String LOGIN_STATUS_API = "swanAPI/" + GET_LOGIN_STATUS;
  public static final String LOGIN_STATUS_KEY = "loginStatus";
  public static final String NAME_KEY = "name";
  public static final String QUERY_PHONE_API =
      "swanAPI/" + QUERY_PHONE_NUMBER_INFO;
  public static final String SERVICE_AGREEMENT_API = "swanAPI/" + SHOW_SERVICE_AGREEMENT;
  public static final String SHARED_AUTH_API =
      "swanAPI/" + GET_SHARED_AUTHORIZATION_INFO;
  public static final String SHARED_AUTH_KEY = "sharedAuthorization";
  public static final String URL_KEY = "url";

  public MobileAuthApi(@NonNull SwanApiContext apiContext) {
    super(apiContext);
  }

  @Override
  public String getApiName() {
    return "MobileAuthorizeApi";
  }

  @Override
  public String getModuleName() {
    return "PrivateAccount";
  }

  @ApiMethod(
      module = "PrivateAccount",
      name = "authorizeForPhoneNumber",
      whitelistName = AUTHORIZE_PHONE_API
  )
  public ApiResult2 authorizePhoneNumber(String joStr) {
    // parseJson pairs a status with the parsed object. When the status is not a success, that
    // status is returned unchanged, so its code reaches the mini-app.
    Pair<ApiResult2, JSONObject> jsonStr = parseJson(joStr);
    ApiResult2 apiResult = (ApiResult2) jsonStr.first;
    if (!apiResult.isSuccess() || (jsonStr.second == null)) {
      SwanLog.error(TAG, "json str parse fail");
      return apiResult;
    }
    JSONObject joCb = (JSONObject) jsonStr.second;
    // cb names the mini-app function that later receives the asynchronous result. Without it there
    // is nowhere to deliver, so the call stops with 1001.
    String cb = joCb.optString("cb");
    if (TextUtils.isEmpty(cb)) {
      return new ApiResult2(1001, "cb is empty");
    }
    Activity activity = SwanAppController.getInstance().getActivity();
    if (null == activity) {
      return new ApiResult2(1001, "swan activity is null");
    }
    // optBoolean yields false when sharedAuthorization is absent, so cached shared mobile data is
    // attached only when the caller asks for it.
    boolean sharedAuth = joCb.optBoolean(SHARED_AUTH_KEY);
    // Opens a request for the "mobile" scope. The panel's outcome is delivered to
    // AuthorizeCallback.
    ActivityPanel authorizePanel = SwanAppController.getInstance().getApp().getSetting().getAuthorizeHelper()
        .newAuthorizeRequest(activity, true, "mobile", null);
    if (sharedAuth) {
      authorizePanel.putSharedData("mobile",
          SharedAuthCache.getAuthData("mobile"));
    }
    authorizePanel.setSource("getPhoneNumberButton");
    authorizePanel.setCallback(new AuthorizeCallback(this, cb))
        .start();
    return new ApiResult2(0);
  }

  @ApiMethod(
      module = "PrivateAccount",
      name = "bindPhoneNumber",
      whitelistName = BIND_PHONE_API
  )
  public ApiResult2 bindPhoneNumber(String joStr) {
    Pair<ApiResult2, JSONObject> jsonStr = parseJson(joStr);
    ApiResult2 apiResult = jsonStr.first;
    if (!apiResult.isSuccess() || (jsonStr.second == null)) {
      SwanLog.error(TAG, "json str parse fail");
      return apiResult;
    }
    JSONObject joCb = (JSONObject) jsonStr.second;
    String cb = joCb.optString("cb");
    if (TextUtils.isEmpty(cb)) {
      return new ApiResult2(1001, "cb is empty");
    }
    Activity activity = SwanAppController.getInstance().getActivity();
    if (null == activity) {
      return new ApiResult2(1001, "swan activity is null");
    }
    // There are two paths. Without a login, the account service's a method is handed an
    // AccountFinishCallback, which then checks account state and replies 0 or 1001. With a login,
    // the account UI's bindPhone flow replies through BindResultCallback.
    if (!AccountManager.getInstance().isLoggedIn()) {
      ISwanAppAccount account = SwanServiceLocator.getSwanAppAccount();
      account.a(new AccountFinishCallback(this, account, cb));
    } else {
      SwanAppController.getInstance().getAdaptation().getAccountUi()
          .bindPhone(activity, null, new BindResultCallback(this, cb));
    }
    return new ApiResult2(0);
  }

  @ApiMethod(
      module = "PrivateAccount",
      name = "getLoginStatus",
      whitelistName = LOGIN_STATUS_API
  )
  public ApiResult2 getLoginStatus(String joStr) {
    Pair<ApiResult2, JSONObject> jsonStr = parseJson(joStr);
    ApiResult2 apiResult = (ApiResult2) jsonStr.first;
    if (!apiResult.isSuccess() || (jsonStr.second == null)) {
      SwanLog.error(TAG, "json str parse fail");
      return apiResult;
    }
    JSONObject joCb = (JSONObject) jsonStr.second;
    String cb = joCb.optString("cb");
    if (TextUtils.isEmpty(cb)) {
      return new ApiResult2(1001, "cb is empty");
    }
    // Only a call whose from is "login" records a show statistic. The result path is the same
    // either way.
    if (TextUtils.equals("login", joCb.optString("from"))) {
      LoginStatsLog.record("show", "login", null);
    }
    // Three sources are tried in order. If the account service's e check on the app context is
    // true, the answer comes asynchronously from LoginStatusCallback. Otherwise, if the alliance
    // helper's f check is true, -1 is sent at once. Otherwise, the AccountManager login state
    // picks MODE_PHONE (2) or MODE_NORMAL (0).
    ISwanAppAccount account = SwanServiceLocator.getSwanAppAccount();
    if (account.e(SwanServiceLocator.getAppContext())) {
      account.checkAccountState(new LoginStatusCallback(this, cb));
    } else if (SwanAppAllianceLoginHelper.a.f()) {
      sendLoginResult(cb, -1);
    } else {
      sendLoginResult(cb, (AccountManager.getInstance().isLoggedIn()) ? MODE_PHONE : MODE_NORMAL);
    }
    return new ApiResult2(0);
  }

  @ApiMethod(
      module = "PrivateAccount",
      name = "getSharedAuthorizationInfo",
      whitelistName = SHARED_AUTH_API
  )
  public ApiResult getSharedAuthorizationInfo(String joStr) {
    // Unlike the other entries, parsing and the activity and cb arguments come from
    // SwanBaseApi.handleAction, which hands them to SharedAuthHandler. This is the only entry that
    // returns ApiResult rather than ApiResult2.
    return handleAction(joStr, true, true, true, new SharedAuthHandler(this));
  }

  @ApiMethod(
      module = "PrivateAccount",
      name = "queryPhoneNumberInfo",
      whitelistName = QUERY_PHONE_API
  )
  public ApiResult2 queryPhoneNumberInfo(String joStr) {
    Pair<ApiResult2, JSONObject> jsonStr = parseJson(joStr);
    ApiResult2 apiResult = jsonStr.first;
    // Performs the same parse, cb and activity checks as the other entries, written as one
    // positive branch, with the failure log and status return in the else.
    if (apiResult.isSuccess() && (jsonStr.second != null)) {
      JSONObject joCb = (JSONObject) jsonStr.second;
      String cb = joCb.optString("cb");
      if (TextUtils.isEmpty(cb)) {
        return new ApiResult2(1001, "cb is empty");
      }
      Activity activity = SwanAppController.getInstance().getActivity();
      if (activity == null) {
        return new ApiResult2(1001, "swan activity is null");
      }
      // Unlike authorizeForPhoneNumber, this query ends at once with 10004 when the account
      // service's e check is false, before any panel is created.
      if (!SwanServiceLocator.getSwanAppAccount().e(SwanServiceLocator.getAppContext())) {
        return new ApiResult2(10004, "user not logged in");
      }
      // Opens a query request for the "mobile" scope. OpenDataCallback validates the response and
      // replies with a masked number.
      ActivityPanel authorizePanel = SwanAppController.getInstance().getApp().getSetting().getAuthorizeHelper()
          .newQueryRequest(activity, "mobile", null, true, true);
      authorizePanel.setSource("getPhoneNumberButton")
          .setCallback(new OpenDataCallback(this, cb))
          .start();
      return new ApiResult2(0);
    } else {
      SwanLog.error(TAG, "json str parse fail");
      return apiResult;
    }

  }

  @ApiMethod(
      module = "PrivateAccount",
      name = "showServiceAgreement",
      whitelistName = SERVICE_AGREEMENT_API
  )
  public ApiResult2 showServiceAgreement(String joStr) {
    Pair<ApiResult2, JSONObject> jsonStr = parseJson(joStr);
    ApiResult2 apiResult = jsonStr.first;
    if (!apiResult.isSuccess() || (jsonStr.second == null)) {
      SwanLog.error(TAG, "json str parse fail");
      return apiResult;
    }
    JSONObject joCb = (JSONObject) jsonStr.second;
    String url = joCb.optString(URL_KEY);
    // url is required, and a missing url returns 202 with no message. name may be empty and is
    // passed on as it is.
    if (TextUtils.isEmpty(url)) {
      return new ApiResult2(202);
    }
    String name = joCb.optString(NAME_KEY);
    Activity activity = SwanAppController.getInstance().getActivity();
    if (null == activity) {
      return new ApiResult2(1001, "swan activity is null");
    }
    // Both values travel as Intent extras under the same keys, name and url, that were read from
    // the JSON.
    Intent intent = new Intent(activity, LoginServiceAgreementActivity.class);
    intent.putExtra(NAME_KEY, name);
    intent.putExtra(URL_KEY, url);
    activity.startActivity(intent);
    return new ApiResult2(0);
  }

  // Accessors for the callback classes of this package.
  public static void dispatchLoginResult(MobileAuthApi api, String cb, int status) {
    api.sendLoginResult(cb, status);
  }

  /**
   * Gives OpenDataCallback access to the private masking helper.
   */
  public static String maskPhoneNumberFor(MobileAuthApi api, String phoneNum) {
    return api.maskPhoneNumber(phoneNum);
  }

  @NonNull
  private String maskPhoneNumber(@NonNull String phoneNum) {
    // Only 11-character strings are masked: the first 3 and last 2 characters are kept and the
    // middle 6 become asterisks, so 12345678901 becomes 123******01. Any other length, including
    // empty, is returned unchanged. Null must not be passed, since length() is called directly.
    if (phoneNum.length() != 11) {
      return phoneNum;
    }
    StringBuilder sb = new StringBuilder();
    sb.append(phoneNum.substring(0, 3)).append("******")
        .append(phoneNum.substring(9));
    return sb.toString();
  }

  private void sendLoginResult(String cb, int status) {
    // The status always travels in a result with code 0, under the loginStatus key, so the
    // mini-app reads the mode from the data. For example, status 2 yields code 0 with loginStatus
    // 2.
    ApiResult2 apiResult = new ApiResult2(0);
    apiResult.putData(LOGIN_STATUS_KEY, status);
    invokeCallback(cb, apiResult);
  }

}
