/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * The account calls that need the signed-in session; each answers from the stand-in's session.
 */
package com.baidu.sapi2;

import android.content.Context;

import com.baidu.sapi2.callback.GetUserInfoCallback;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.CheckUserFaceIdResult;
import com.baidu.sapi2.result.GetUserInfoResult;
import com.baidu.sapi2.result.SapiResult;

import java.util.Map;

public class SapiAccountService {
    private final SapiAccountManager manager;

    SapiAccountService(SapiAccountManager manager) {
        this.manager = manager;
    }

    /** Carries the session to the SDK's own web pages; the stand-in has none. */
    public void webLogin(Context context) {
    }

    public void getUserInfo(GetUserInfoCallback callback, String bduss) {
        callback.onStart();
        SapiAccount account = manager.sessionOf(bduss);
        GetUserInfoResult result = new GetUserInfoResult();
        if (account == null) {
            result.setResultCode(SapiResult.ERROR_BDUSS_EXPIRED);
            result.setResultMsg("登录状态已失效");
            callback.onBdussExpired(result);
        } else {
            result.uid = account.uid;
            callback.onSuccess(result);
        }
        callback.onFinish();
    }

    /** Status 1 once the account has a real name on file, 0 before. */
    public void checkUserFaceId(SapiCallback<CheckUserFaceIdResult> callback, String bduss, Map<String, String> params) {
        callback.onStart();
        SapiAccount account = manager.sessionOf(bduss);
        CheckUserFaceIdResult result = new CheckUserFaceIdResult();
        if (account == null) {
            result.setResultCode(SapiResult.ERROR_BDUSS_EXPIRED);
            result.setResultMsg("登录状态已失效");
            callback.onFailure(result);
        } else {
            result.status = account.realName ? 1 : 0;
            callback.onSuccess(result);
        }
        callback.onFinish();
    }
}
