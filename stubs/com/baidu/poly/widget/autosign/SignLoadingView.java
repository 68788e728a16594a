/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the placeholder shown in
 * the auto-sign panel while its channel list loads.
 */
package com.baidu.poly.widget.autosign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SignLoadingView extends TextView {
    public SignLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("加载中");
        setVisibility(GONE);
    }

    public void startLoading() {
        setVisibility(VISIBLE);
    }

    public void stopLoading() {
        setVisibility(GONE);
    }
}
