/*
 * Keeps one process-wide cache of the signed-in account, built from the passport SDK session, and
 * starts the SDK's login, register, account center and tools pages. Each start call wraps the
 * caller's optional listener in one that calls refreshSession on success. refreshSession rebuilds
 * the cache, logs out when the session is missing or incomplete, and otherwise fetches profile
 * fields in the background. logout clears the cache, stored preferences and cookies, posts key
 * 1001 and notifies LoginListenerManager; a complete refresh notifies it of login instead. Writes
 * to accountInfo take the instance lock, while the getters read it without one.
 */
package app.account3;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.baidu.kc.conf.AppPreference;
import com.baidu.sapi2.CoreViewRouter;
import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.dto.AccountCenterDTO;
import com.baidu.sapi2.dto.AccountToolsDTO;
import com.baidu.sapi2.dto.WebLoginDTO;
import com.baidu.sapi2.dto.WebRegDTO;
import com.baidu.sapi2.result.GetUserInfoResult;
import com.baidu.sapi2.shell.listener.WebAuthListener;

import app.globals.AppGlobals;
import app.log.AppLogger;
import app.rxbus.RxBus;
import app.sp.SpHelper;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 用户帐号管理类。
 */
public class AccountManager {

    /**
     * These strings are passed as the loginType or regType of the SDK's DTOs.
     */
    public static final String EXTRA_USERNAME_LOGIN = "extra_login_with_username";
    public static final String EXTRA_SMS_LOGIN = "extra_login_with_sms";
    public static final String EXTRA_MOBILE_REG = "extra_mobile_reg"; // 手机号注册
    public static final String EXTRA_FAST_REG = "extra_fast_reg"; // 快速注册

    /**
     * The holder class is initialised on the first getInstance call, and class loading makes that
     * creation happen once even across threads.
     */
    public static final class InstanceHolder {
        public static final AccountManager INSTANCE = new AccountManager();
    }

    /**
     * @return AccountManager 单例
     */
    public static AccountManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null value means logged out; every getter below maps it to an empty string or false.
     */
    public AccountInfo accountInfo;

    /**
     * The refresh runs only when the SDK reports a login and the cache is missing or holds another
     * uid. Any exception from the check or the refresh is swallowed, so the singleton is still
     * created.
     */
    private AccountManager() {
        SapiAccountManager sapiAccountManager = SapiAccountManager.getInstance();
        try {
            if (sapiAccountManager.isLogin() && (accountInfo == null || TextUtils.isEmpty(accountInfo.uid)
                    || !accountInfo.uid.equals(sapiAccountManager.getSession().uid))) {
                refreshSession();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打开帐号工具页面。
     */
    public void openAccountTools(Context context) {
        // When nobody is logged in, the call does nothing, and no callback is invoked.
        if (isLoggedIn()) {
            AccountToolsDTO accountToolsDTO = new AccountToolsDTO();
            accountToolsDTO.context = context;
            accountToolsDTO.toolsType = 5;
            PassportSDK.getInstance().loadAccountTools(accountToolsDTO, new AccountToolsListener(this));
        }
    }

    /**
     * This overload goes through loginWithType and LoginTypeListener, not SmsLoginListener, and it
     * takes no Context.
     */
    public void loginWithSms(WebAuthListener callback) {
        loginWithType(EXTRA_SMS_LOGIN, callback);
    }

    public void loginWithUsername() {
        loginWithType(EXTRA_USERNAME_LOGIN, null);
    }

    public void loginWithType(String loginType) {
        loginWithType(loginType, null);
    }

    /**
     * The Context variant uses the SDK's context-taking startLogin and wraps the callback in
     * SmsLoginListener.
     */
    public void loginWithSms(Context context, WebAuthListener callback) {
        WebLoginDTO dto = new WebLoginDTO();
        dto.loginType = EXTRA_SMS_LOGIN;
        PassportSDK.getInstance().startLogin(context, new SmsLoginListener(this, callback), dto);
    }

    /**
     * The callback may be null. LoginTypeListener refreshes the session on success and forwards
     * the events only when a delegate is present.
     */
    public void loginWithType(String loginType, WebAuthListener callback) {
        WebLoginDTO dto = new WebLoginDTO();
        dto.loginType = loginType;
        PassportSDK.getInstance().startLogin(new LoginTypeListener(this, callback), dto);
    }

    /**
     * 前往注册页面
     */
    public void fastRegister(WebAuthListener webAuthListener) {
        registerWithType(EXTRA_FAST_REG, webAuthListener);
    }

    public void registerWithType(String regType) {
        registerWithType(regType, null);
    }

    /**
     * A successful registration is treated like a login: RegisterListener refreshes the session
     * and posts key 1000.
     */
    public void registerWithType(String regType, WebAuthListener listener) {
        WebRegDTO normalRegDTO = new WebRegDTO();
        normalRegDTO.regType = regType;
        PassportSDK.getInstance().startRegister(new RegisterListener(this, listener), normalRegDTO);
    }

    /**
     * @param listener 定义事件回调
     */
    public void resumeWebLogin(WebAuthListener listener) {
        // With no saved WebLoginDTO in the router, it falls back to a username login, and the
        // given listener is not passed on.
        if (CoreViewRouter.getInstance().getWebLoginDTO() == null) {
            loginWithUsername();
        } else {
            PassportSDK.getInstance()
                    .startLogin(new WebLoginListener(this, listener), CoreViewRouter.getInstance().getWebLoginDTO());
        }
    }

    /**
     * 进入快速注册页面。
     */
    public void startFastRegister() {
        registerWithType(EXTRA_FAST_REG, null);
    }

    /**
     * 进入登录页面。
     */
    public void resumeLogin() {
        resumeWebLogin(null);
    }

    /**
     * 退出登录。
     */
    public void logout() {
        // The cache is cleared first, so isLoggedIn already returns false when the bus event and
        // the logout notification go out.
        synchronized (this) {
            accountInfo = null;
        }
        AppGlobals.appDataDir = "";
        SapiAccountManager.getInstance().logout();
        RxBus.getInstance().postKey(1001);
        SpHelper.getInstance().putStringForKey(AppPreference.ACCOUNT_KS_UID, "");
        SpHelper.getInstance().putStringForKey(AppPreference.ACCOUNT_UNAME, "");
        clearCookies();
        LoginListenerManager.getInstance().notifyLoggedOut();
    }

    /**
     * 删除Cookie
     */
    private void clearCookies() {
        // This removes every WebView cookie in the app, not only account ones.
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * 加载个人中心。
     */
    public void loadAccountCenter2() {
        try {
            // With no session, reading bduss throws, and the catch only prints the trace, so no
            // page opens.
            SapiAccount sapiAccount = SapiAccountManager.getInstance().getSession();
            AccountCenterDTO dto = new AccountCenterDTO();
            dto.refer = AccountCenterDTO.REFER_ACCOUNT_CENTER;
            dto.bduss = sapiAccount.bduss;
            dto.paramsList.add(AccountCenterDTO.HIDE_PERSONAL_DATA);
            PassportSDK.getInstance().loadAccountCenter(new AccountCenterListener(this, dto), dto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户信息
     */
    public void refreshSession() {
        // A missing SDK session means no account can be cached, so the app state is reset through
        // logout.
        final SapiAccount sapiAccount = SapiAccountManager.getInstance().getSession();
        if (sapiAccount == null) {
            logout();
            AppLogger.debug("AccountManager",
                    "SapiAccountManager.getInstance().getSession() returns null");
            return;
        }

        SapiAccountManager.getInstance().getAccountService().webLogin(AppGlobals.application);
        // The login state is checked after the webLogin call; if the SDK no longer reports a
        // login, the cache is reset.
        if (!SapiAccountManager.getInstance().isLogin()) {
            logout();
            AppLogger.debug("AccountManager",
                    "SapiAccountManager.getInstance().isLogin() is not logged in");
            return;
        }
        // An existing AccountInfo is updated in place, so fields not set here (portrait, secure
        // email and mobile, nickname, avatar) keep earlier values until the fetch replaces them.
        synchronized (this) {
            if (accountInfo == null) {
                accountInfo = new AccountInfo();
            }
            accountInfo.uid = sapiAccount.uid;
            accountInfo.username = sapiAccount.username;
            accountInfo.displayName = sapiAccount.displayname;
            accountInfo.bduss = sapiAccount.bduss;
        }
        // This reads accountInfo outside the lock, right after setting it, so appDataDir follows
        // the bduss of the current session.
        AppGlobals.appDataDir = accountInfo.bduss;

        // The uid and bduss are both needed: the uid lets fetched info be matched, and bduss is
        // sent with the user info request. If either is empty, the user is logged out.
        if (TextUtils.isEmpty(accountInfo.uid) || TextUtils.isEmpty(accountInfo.bduss)) {
            // logout() 会清空 accountInfo，先保留以便记录缺失的字段
            AccountInfo incompleteInfo = accountInfo;
            logout();
            if (incompleteInfo != null) {
                AppLogger.debug("AccountManager",
                        "Login success but %s is empty", TextUtils.isEmpty(incompleteInfo.uid) ? "uid" : "bduss");
            }
            return;
        } else {
            // The fetch runs asynchronously, so the username is stored and listeners are notified
            // before the profile fields arrive.
            fetchUserInfoAsync();
            SpHelper.getInstance().putStringForKey(AppPreference.ACCOUNT_UNAME, accountInfo.username);
        }
        // This is reached only when the cached uid and bduss are both non-empty.
        LoginListenerManager.getInstance().notifyLoggedIn();
    }

    /**
     * 以BackgroundTask的方式去读取当前登录用户的个人信息
     */
    private void fetchUserInfoAsync() {
        // fetchUserInfo runs when the Single is subscribed. Subscription and observation both use
        // the io scheduler, so onUserInfoFetched runs off the main thread. Errors pass through
        // onUserInfoError and then logError.
        Single.create(this::fetchUserInfo)
                .onErrorReturn(AccountManager::onUserInfoError)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onUserInfoFetched, AccountManager::logError);
    }

    public void fetchUserInfo(SingleEmitter<GetUserInfoResult> callback) throws Throwable {
        // accountInfo is read at subscription time on the io thread. If it was cleared by then,
        // the exception thrown inside Single.create reaches the subscriber as an error.
        SapiAccountManager.getInstance().getAccountService().getUserInfo(new AccountUserInfoCallback(this, callback), accountInfo.bduss);
    }

    public void onUserInfoFetched(GetUserInfoResult userInfo) throws Throwable {
        if (userInfo != null) {
            synchronized (this) {
                // The result is applied only if its uid still equals the cached uid. A reply for
                // an account that has since logged out or changed is dropped.
                if (accountInfo != null && userInfo.uid != null && userInfo.uid.equals(accountInfo.uid)) {

                    accountInfo.portrait = userInfo.portrait;

                    accountInfo.secureEmail = userInfo.secureEmail;
                    accountInfo.secureMobile = userInfo.secureMobile;

                    // Key 1002 is posted only after the profile fields are updated, while the lock
                    // is still held.
                    RxBus.getInstance().postKey(1002);
                }
            }
        }
    }

    public static GetUserInfoResult onUserInfoError(Throwable t) throws Throwable {
        return null;
    }

    public static void logError(Throwable t) throws Throwable {
        AppLogger.error(t.getMessage());
    }

    /**
     * These getters return an empty string when logged out, but they can return null for a field
     * that was never filled while logged in.
     */
    public String getDisplayName() {
        return accountInfo == null ? "" : accountInfo.displayName;
    }

    public String getPortrait() {
        return accountInfo == null ? "" : accountInfo.portrait;
    }

    public String getUid() {
        return accountInfo == null ? "" : accountInfo.uid;
    }

    public String getNickname() {
        return accountInfo == null ? "" : accountInfo.nickname;
    }

    public String getBduss() {
        return accountInfo == null ? "" : accountInfo.bduss;
    }

    public boolean isLoginVerified() {
        return accountInfo != null && accountInfo.isVerified;
    }

    /**
     * Both must hold: a cached account, and a login that the SDK still reports.
     */
    public boolean isLoggedIn() {
        return accountInfo != null
                && SapiAccountManager.getInstance().isLogin();
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /**
     * A snapshot of one account. equals compares only the uid, so two snapshots of the same user
     * are equal even if their names or tokens differ.
     */
    public static class AccountInfo {

        public String uid;
        public String bduss;
        public String username;
        public String displayName;
        public String portrait;
        public String secureEmail;
        public String secureMobile;
        public boolean isVerified;
        public String nickname;
        public Bitmap avatar;

        @Override
        public boolean equals(Object o) {
            if (o == null) return false;
            if (o == this) return true;
            if (!(o instanceof AccountInfo)) {
                return false;
            }
            return TextUtils.equals(((AccountInfo) o).uid, this.uid);
        }

        @Override
        public int hashCode() {
            // The hash uses only the uid, which matches equals.
            return uid.hashCode();
        }
    }
}
