/*
 * Runs on the main looper and handles the 5-second query timeout that requestOpenService posts.
 */
package cashier.sign.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import common.toast.ToastUtils;

public class TimeoutHandler extends Handler {
    private final ApplySignDialog owner;

    public TimeoutHandler(ApplySignDialog owner, Looper looper) {

        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg == null) {

            return;
        }
        if (owner.isFinished()) {

            return;
        }
        // Only message 1 counts; it sets finished so that a late query reply is ignored, then ends
        // the flow with reason 1 and code 1001.
        if (1 == msg.what) {
            owner.setFinished(true);
            ToastUtils.showSimpleToast(owner.getContext(), "网络不给力，请稍后查看结果");
            ApplySignDialog.finishWithResult(owner, 1, 1001, " sign fail over time");
        }
    }

}
