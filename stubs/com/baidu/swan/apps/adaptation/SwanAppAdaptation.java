/*
 * Stand-in for the mini-app host's adaptation of the account pages (the maker's account bridge),
 * which is not rebuilt: binding a phone hands on to the Pass stand-in's bind widget for the
 * signed-in session.
 */
package com.baidu.swan.apps.adaptation;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.WebBindWidgetCallback;
import com.baidu.sapi2.dto.WebBindWidgetDTO;
import com.baidu.sapi2.result.WebBindWidgetResult;
import com.baidu.sapi2.utils.enums.BindWidgetAction;

import swan.platform.core.apps.callback.OnResultCallback;

public final class SwanAppAdaptation {
    private static final SwanAppAdaptation INSTANCE = new SwanAppAdaptation();
    private final AccountUi accountUi = new AccountUi();

    public static SwanAppAdaptation getInstance() {
        return INSTANCE;
    }

    public AccountUi getAccountUi() {
        return accountUi;
    }

    public static final class AccountUi {
        /** Binds a phone to the signed-in account; the callback gets the bind page's result code (0 for success). */
        public void bindPhone(Activity activity, Bundle options, OnResultCallback callback) {
            SapiAccount session = SapiAccountManager.getInstance().getSession();
            WebBindWidgetDTO dto = new WebBindWidgetDTO();
            dto.bindWidgetAction = BindWidgetAction.BIND_MOBILE;
            dto.bduss = session == null ? null : session.bduss;
            PassportSDK.getInstance().loadBindWidget(new WebBindWidgetCallback() {
                @Override
                public void onFinish(WebBindWidgetResult result) {
                    callback.onResult(result.getResultCode());
                }
            }, dto);
        }
    }
}
