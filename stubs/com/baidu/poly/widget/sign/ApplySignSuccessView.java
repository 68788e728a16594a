/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the "signed" page of the
 * sign-ability screen, a tip and a confirm button.
 */
package com.baidu.poly.widget.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ApplySignSuccessView extends LinearLayout {
    private final TextView tip;
    private final TextView sure;

    public ApplySignSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tip = new TextView(context);
        sure = new TextView(context);
        sure.setText("确定");
        addView(tip);
        addView(sure);
    }

    public void setTipText(String text) {
        tip.setText(text);
    }

    public TextView getSureBtn() {
        return sure;
    }
}
