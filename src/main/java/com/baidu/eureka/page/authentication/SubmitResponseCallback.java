/*
 * Handles the reply to a submission. A null reply toasts a generic failure, an ApiException toasts
 * its message, and other reply types are ignored. An AuthSubmitV1 logs a click event; result 1
 * posts a Boolean on RxBus key 5000 and finishes the page, while other codes toast AuthUtils'
 * message for that code.
 */
package com.baidu.eureka.page.authentication;

import android.text.TextUtils;

import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.AuthSubmitV1;

import app.analytics.AnalyticsLogger;
import app.rxbus.RxBus;
import app.toast2.ToastUtil;
import app.account2.AuthRequestManager;
import app.auth.util.AuthUtils;

public class SubmitResponseCallback implements AuthRequestManager.ResultCallback {
    public final SubmitAction submitAction;

    public SubmitResponseCallback(SubmitAction submitAction) {
        this.submitAction = submitAction;
    }

    @Override
    public void onResult(Object object) {
        if (object != null) {
            if (object instanceof AuthSubmitV1) {
                AnalyticsLogger.EventTracker.logClick("renwuzhushou_detail", "entry_claim");
                int authResult = ((AuthSubmitV1) object).result;
                if (authResult == 1) {
                    // isSameAsSaved is evaluated again from the current view model state, before
                    // finish() is called.
                    RxBus.getInstance().postWithKey(5000, Boolean.valueOf(this.submitAction.viewModel.isSameAsSaved()));
                    this.submitAction.viewModel.finish();
                    return;
                }
                String errorMessage = AuthUtils.Companion.getErrorMessage(authResult);
                // A code that maps to an empty message shows no toast.
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtil.showShort(this.submitAction.viewModel.getApplication(), errorMessage);
                }
            } else if (object instanceof ApiException) {
                ToastUtil.showShort(this.submitAction.viewModel.getApplication(), ((ApiException) object).getErrorMessage());
            }
        } else {
            ToastUtil.showShort(this.submitAction.viewModel.getApplication(), "提交失败");
        }
    }
}
