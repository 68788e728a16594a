/*
 * Cancel listener for the coupon dialog: when the dialog is cancelled, it hands the list's current
 * selection to the dialog's callback with a false flag.
 */
package app.pay.ui;

import android.content.DialogInterface;

public class CouponCancelListener implements DialogInterface.OnCancelListener {

    private final CouponListDialog dialog;

    public CouponCancelListener(final CouponListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Either the list view or the callback may be unset, and a null in either makes the cancel
        // silent.
        if (null != CouponListDialog.getCouponList(this.dialog) && null != CouponListDialog.getListener(this.dialog)) {
            CouponListDialog.getListener(this.dialog).onSelect(false, CouponListDialog.getCouponList(this.dialog).getSelectedItem());
        }
    }
}
