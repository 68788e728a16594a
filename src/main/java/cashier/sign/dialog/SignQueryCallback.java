/*
 * Handles the server sign query. Success and failure each act only if neither an earlier reply nor
 * the timeout has already set finished.
 */
package cashier.sign.dialog;

import android.view.View;

import app.http2.ResultCallback;
import common.toast.ToastUtils;

public class SignQueryCallback extends ResultCallback {

    private final ApplySignDialog owner;

    public SignQueryCallback(ApplySignDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onSuccess(final Object json) {

        handleSuccess((Integer) json);

    }


    @Override
    public void onFailure(Throwable e, int status, String msg) {

        // On failure the dialog stays open: a retry toast is shown, the sign view's a() is called,
        // and the flow is not ended, so a new click can start another query.
        if (owner.isFinished()) {

            return;
        }
        owner.setFinished(true);
        owner.getTimeoutHandler().removeCallbacksAndMessages(1);
        ToastUtils.showSimpleToast(owner.getContext(), "开通失败,请重试");
        owner.getSignView().a();
    }

    public void handleSuccess(Integer json) {

        // Success hides the sign view and ends with reason 0 and code 0.
        if (owner.isFinished()) {

            return;
        }
        owner.getTimeoutHandler().removeCallbacksAndMessages(1);
        owner.setFinished(true);
        ToastUtils.showSimpleToast(owner.getContext(),"开通成功");
        owner.getSignView().setVisibility(View.GONE);
        ApplySignDialog.finishWithResult(owner, 0, 0, "  sign success server");
    }


}
