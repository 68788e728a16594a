/*
 * Click handler for the coupon dialog's close button, which reports the current selection with a
 * false flag and then dismisses.
 */
package app.pay.ui;

import android.view.View;

public class CouponConfirmListener implements View.OnClickListener {
    private final CouponListDialog dialog;

    public CouponConfirmListener(final CouponListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != CouponListDialog.getCouponList(dialog) && null != CouponListDialog.getListener(dialog)) {
            CouponListDialog.getListener(dialog).onSelect(false, CouponListDialog.getCouponList(dialog).getSelectedItem());
        }
        // The dismiss runs even when nothing was reported. Because dismiss does not fire the
        // cancel listener, the selection is reported once, not twice.
        dialog.dismiss();
    }
}
