/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: its on/off switch, a
 * plain android.widget.Switch. Q() turns it back without telling its change listener (a market
 * row whose calculation failed).
 */
package com.baidu.poly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchButton extends Switch {
    private OnCheckedChangeListener changeListener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        changeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void Q() {
        super.setOnCheckedChangeListener(null);
        setChecked(!isChecked());
        super.setOnCheckedChangeListener(changeListener);
    }
}
