/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * Its pages: login and register open the stand-in's LoginActivity; account centre, account tools,
 * real name, bind phone and face check end at once, answering from the signed-in session (a real
 * name is kept on it for the face check that follows).
 */
package com.baidu.sapi2;

import android.app.Activity;
import android.content.Context;

import com.baidu.sapi2.callback.AccountCenterCallback;
import com.baidu.sapi2.callback.AccountRealNameCallback;
import com.baidu.sapi2.callback.AccountToolsCallback;
import com.baidu.sapi2.callback.VerifyUserFaceIDCallback;
import com.baidu.sapi2.callback.WebBindWidgetCallback;
import com.baidu.sapi2.dto.AccountCenterDTO;
import com.baidu.sapi2.dto.AccountToolsDTO;
import com.baidu.sapi2.dto.FaceIDVerifyDTO;
import com.baidu.sapi2.dto.RealNameDTO;
import com.baidu.sapi2.dto.WebBindWidgetDTO;
import com.baidu.sapi2.dto.WebLoginDTO;
import com.baidu.sapi2.dto.WebRegDTO;
import com.baidu.sapi2.result.AccountCenterResult;
import com.baidu.sapi2.result.AccountRealNameResult;
import com.baidu.sapi2.result.RealNameFaceIDResult;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.result.UnRealNameFaceIDResult;
import com.baidu.sapi2.result.WebBindWidgetResult;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.utils.enums.BindInfoAction;

import java.util.UUID;

public final class PassportSDK {
    /** The account centre's answer when its session is not the signed-in one: sign in again. */
    public static final int ACCOUNT_CENTER_NEED_LOGIN = -10001;

    private static final PassportSDK INSTANCE = new PassportSDK();

    private PassportSDK() {
    }

    public static PassportSDK getInstance() {
        return INSTANCE;
    }

    public void startLogin(WebAuthListener listener, WebLoginDTO dto) {
        CoreViewRouter.getInstance().open(null, listener, dto, false);
    }

    public void startLogin(Context context, WebAuthListener listener, WebLoginDTO dto) {
        CoreViewRouter.getInstance().open(context, listener, dto, false);
    }

    public void startRegister(WebAuthListener listener, WebRegDTO dto) {
        CoreViewRouter.getInstance().open(null, listener, null, true);
    }

    public void loadAccountCenter(AccountCenterCallback callback, AccountCenterDTO dto) {
        AccountCenterResult result = new AccountCenterResult();
        if (SapiAccountManager.getInstance().sessionOf(dto.bduss) == null) {
            result.setResultCode(ACCOUNT_CENTER_NEED_LOGIN);
            result.setResultMsg("请先登录");
        }
        callback.onFinish(result);
    }

    public void loadAccountTools(AccountToolsDTO dto, AccountToolsCallback callback) {
        callback.onFinish(SapiAccountManager.getInstance().isLogin() ? new SapiResult()
                : new SapiResult(SapiResult.ERROR_BDUSS_EXPIRED, "请先登录"));
    }

    /** Checks name and ID number: the account then has a real name. */
    public void loadAccountRealName(Activity activity, AccountRealNameCallback callback, RealNameDTO dto) {
        SapiAccount account = SapiAccountManager.getInstance().sessionOf(dto.bduss);
        AccountRealNameResult result = new AccountRealNameResult();
        if (account == null) {
            result.setResultCode(SapiResult.ERROR_BDUSS_EXPIRED);
            result.setResultMsg("请先登录");
        } else {
            account.realName = true;
            result.juniorRealNameSuc = true;
        }
        callback.onFinish(result);
    }

    public void loadBindWidget(WebBindWidgetCallback callback, WebBindWidgetDTO dto) {
        WebBindWidgetResult result = new WebBindWidgetResult();
        if (SapiAccountManager.getInstance().sessionOf(dto.bduss) == null) {
            result.setResultCode(SapiResult.ERROR_BDUSS_EXPIRED);
            result.setResultMsg("请先登录");
        }
        callback.onFinish(result);
    }

    /** Opens the page that binds a phone number; the stand-in has none to show. */
    public void loadBindInfo(Context context, BindInfoAction action) {
    }

    /**
     * A face check of the signed-in user: with a real name on file it gives the key the app's
     * server checks the face check by, without one an unreal-name result.
     */
    public void verifyUserFaceId(Activity activity, VerifyUserFaceIDCallback callback, FaceIDVerifyDTO dto) {
        SapiAccount account = SapiAccountManager.getInstance().sessionOf(dto.bduss);
        if (account == null) {
            callback.onFailure(new SapiResult(SapiResult.ERROR_BDUSS_EXPIRED, "请先登录"));
        } else if (account.realName) {
            RealNameFaceIDResult result = new RealNameFaceIDResult();
            result.authSid = UUID.randomUUID().toString();
            result.callBackKey = account.uid + "-" + result.authSid;
            callback.onSuccess(result);
        } else {
            callback.onSuccess(new UnRealNameFaceIDResult());
        }
    }
}
