/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the loading toast shown
 * over a cashier screen while a request runs.
 */
package com.baidu.poly.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class LoadingToast extends TextView {
    private boolean loading;

    public LoadingToast(Context context) {
        super(context);
        setText("加载中");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xCC333333);
        setPadding(32, 24, 32, 24);
    }

    public void setText(String text) {
        super.setText(text);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
