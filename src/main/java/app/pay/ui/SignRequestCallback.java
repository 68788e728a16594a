package app.pay.ui;

import android.text.TextUtils;

import app.http2.ResultCallback;
import common.toast.ToastUtils;

import org.json.JSONObject;

public class SignRequestCallback extends ResultCallback {

    private final NoSecretPayDialog dialog;

    public SignRequestCallback(final NoSecretPayDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onSuccess(Object rsp) {
        // onSuccess assumes the response object is a JSONObject.
        JSONObject obj = (JSONObject) rsp;
        handleResponse(obj);
    }

    public void handleResponse(JSONObject obj) {
        if (NoSecretPayDialog.getPayButton(dialog) != null) {
            NoSecretPayDialog.getPayButton(dialog).stopLoading();
            NoSecretPayDialog.getPayButton(dialog).setEnable(true);
            NoSecretPayDialog.getPayButton(dialog).setPressed(false);
        }

        // optString returns an empty string for missing keys, so a response without signUrl goes
        // to the toast branch.
        String payChannel = obj.optString("payChannel");
        String signUrl = obj.optString("signUrl");

        // The channel must match exactly, including case, and an auth object must have been set on
        // the dialog.
        if (TextUtils.equals(payChannel, "BAIDU-ALIPAY-WISE") && !TextUtils.isEmpty(signUrl) && NoSecretPayDialog.getChannelAuth(dialog) != null) {
            NoSecretPayDialog.launchAuth(dialog, signUrl);
            // Cancelling after the launch closes the offer dialog behind the new activity.
            dialog.cancel();
        } else {
            ToastUtils.showSimpleToast(dialog.getContext(), "服务异常，请稍后重试");
        }

    }

    @Override
    public void onError(final Throwable throwable, final String desc) {
        // Errors show the same toast as an unusable success response.
        if (NoSecretPayDialog.getPayButton(dialog) != null) {
            NoSecretPayDialog.getPayButton(dialog).stopLoading();
            NoSecretPayDialog.getPayButton(dialog).setEnable(true);
            NoSecretPayDialog.getPayButton(dialog).setPressed(false);
        }
        ToastUtils.showSimpleToast(dialog.getContext(), "服务异常，请稍后重试");
    }
}
