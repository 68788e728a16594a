/*
 * Adapts the coupon list view's callback interface to the dialog's callback. One overload closes
 * the dialog and forwards the pick; the other answers with result code 0, and the two remaining
 * hooks do nothing.
 */
package app.pay.ui;

import com.baidu.poly.widget.coupon.CouponListView;

import app.pay.price.PayResultCallback;
import app.pay.cashier.ui.coupon.model.CouponItem;

public class CouponViewListener implements CouponListView.b_2 {

    private final CouponListDialog dialog;

    public CouponViewListener(final CouponListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(boolean selected, CouponItem coupon) {
        // The dialog is dismissed before the callback runs, so the sheet is already closing when
        // it is notified.
        dialog.dismiss();
        if (null != CouponListDialog.getListener(dialog)) {
            CouponListDialog.getListener(dialog).onSelect(selected, coupon);
        }
    }

    @Override
    public void a(boolean selected, CouponItem coupon, PayResultCallback callback) {
        // Nothing is computed here; the callback always receives code 0 synchronously.
        final PayResultCallback.CalculateResult result = new PayResultCallback.CalculateResult();
        result.code = 0;
        callback.onResult(result);
    }

    @Override
    public void c() {

    }

    @Override
    public void y() {

    }
}
