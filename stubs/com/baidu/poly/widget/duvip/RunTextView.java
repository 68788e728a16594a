/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the price text of the
 * auto-sign panel, a price in fen shown in yuan.
 */
package com.baidu.poly.widget.duvip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.pay.session.PriceFormatter;

public class RunTextView extends TextView {
    public RunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowPrice(long fen) {
        setText("￥" + PriceFormatter.format(fen));
    }
}
