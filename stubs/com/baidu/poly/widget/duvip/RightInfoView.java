/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the membership-rights row
 * of the coupon list, showing a coupon's explanation.
 */
package com.baidu.poly.widget.duvip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.pay.cashier.ui.coupon.model.CouponItem;

public class RightInfoView extends TextView {
    public RightInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears what an earlier row showed. */
    public void a() {
        setText("");
    }

    public void a(CouponItem.Explain explain) {
        if (explain != null) {
            setText(explain.title);
        }
    }
}
