/*
 * Turns the auth-callback response into UI: a successful AuthCallbackV1 opens the
 * AuthActionHandler page, and other outcomes show a toast. It reaches the fragment through the
 * VerifyCallbackImpl and ConfirmClickListener that created it.
 */
package app.account2;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.AuthCallbackV1;

import app.auth.util.AuthUtils;
import app.toast2.ToastUtil;

/**
 * 认证回调处理
 */
public class AuthResultCallback implements AuthRequestManager.ResultCallback {
    public final VerifyCallbackImpl verifyCallback;

    public AuthResultCallback(VerifyCallbackImpl verifyCallback) {
        this.verifyCallback = verifyCallback;
    }

    @Override
    public void onResult(Object obj) {
        if (obj != null) {
            if (obj instanceof AuthCallbackV1) {
                int result = ((AuthCallbackV1) obj).result;
                // Only result 1 counts as success; any other code is mapped to a message by
                // AuthUtils, with a fixed text used when that message is null or empty.
                if (result == 1) {
                    // A checkTrueName of 1 gives true for "truename"; any other value gives false.
                    boolean isValid = ((AuthCallbackV1) obj).checkTrueName == 1;
                    Bundle args = new Bundle();
                    args.putBoolean("truename", isValid);
                    args.putInt("area", 11);
                    this.verifyCallback.clickListener.fragment.startContainerActivity(AuthActionHandler.class
                            .getCanonicalName(), args);
                } else {
                    String errMsg = AuthUtils.Companion.getErrorMessage(result);
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showShort(verifyCallback.clickListener.fragment.getActivity(), errMsg);
                    } else {
                        ToastUtil.showShort(verifyCallback.clickListener.fragment.getActivity(), "用户身份验证失败");
                    }
                }
            } else if (obj instanceof ApiException) {
                // An ApiException shows its own message; a non-null object of any other type shows
                // nothing.
                ToastUtil.showShort(verifyCallback.clickListener.fragment.getActivity(), ((ApiException) obj).getErrorMessage());
            }
        } else {
            // A null result shows the same generic failure text as an empty error message.
            ToastUtil.showShort(verifyCallback.clickListener.fragment.getActivity(), "用户身份验证失败");
        }
    }
}
