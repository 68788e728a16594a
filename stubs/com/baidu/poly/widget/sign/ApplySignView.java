/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the sign prompt of the
 * sign-ability screen, a title, a guide text, a close button and the sign button.
 */
package com.baidu.poly.widget.sign;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.poly.widget.ProgressButton;

public class ApplySignView extends LinearLayout {
    private final TextView title;
    private final TextView guide;
    private final TextView close;
    private final ProgressButton progressButton;

    public ApplySignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        close = new TextView(context);
        close.setText("关闭");
        title = new TextView(context);
        guide = new TextView(context);
        progressButton = new ProgressButton(context);
        progressButton.setText("立即开通");
        progressButton.setEnable(true);
        addView(close);
        addView(title);
        addView(guide);
        addView(progressButton);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** A colour that does not parse keeps the text's own colour. */
    public void setGuideText(String text, String color) {
        guide.setText(text);
        try {
            guide.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            // keep the default colour
        }
    }

    public TextView getCloseView() {
        return close;
    }

    public ProgressButton getProgressBtn() {
        return progressButton;
    }

    /** The button waits, disabled, for the answer of the sign request or of the channel. */
    public void showProgress(boolean toChannel) {
        progressButton.startLoading();
        progressButton.setEnable(false);
    }

    public void resetProgress() {
        progressButton.stopLoading();
        progressButton.setEnable(true);
    }
}
