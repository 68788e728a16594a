/*
 * A frame button that inflates a text label and a progress image and switches between them.
 * startLoading hides the label and spins the image, while stopLoading and setText bring the label
 * back. Press feedback is given by changing alpha in setPressed. That method reads the enabled
 * field, which setEnable keeps in step with the view's own enabled state.
 */
package com.baidu.poly.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.pay.core.R;

public class ProgressButton extends FrameLayout {

    public Context context;
    public TextView textView;
    public ImageView progressBar;
    public Animation loadingAnimation;
    public boolean enabled = true;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.button_progress, this, true);
        textView = findViewById(R.id.text_view);
        progressBar = findViewById(R.id.progress_bar);
        // The text colour comes from the ProgressButton_textColor attribute and is white when that
        // attribute is absent. The TypedArray is recycled once the colour has been read.
        TypedArray typedArray = context
                .obtainStyledAttributes(attributeSet, R.styleable.ProgressButton);
        int textColor = typedArray.getColor(R.styleable.ProgressButton_textColor, Color.WHITE);
        textView.setTextColor(textColor);
        typedArray.recycle();
    }


    /**
     * 开始动画
     */
    public void startLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // A fresh animation is loaded on each call, so loadingAnimation holds the one most
        // recently started.
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);
        progressBar.startAnimation(loadingAnimation);
        // INVISIBLE rather than GONE keeps the label's space in layout while the spinner shows.
        textView.setVisibility(INVISIBLE);
    }

    /**
     * 停止动画
     */
    public void stopLoading() {
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(VISIBLE);
    }

    /**
     * 设置可点击
     *
     * @param enabled true:可点击
     */
    public void setEnable(boolean enabled) {
        super.setEnabled(enabled);
        // setPressed reads this field. It starts true, as the view itself starts enabled.
        this.enabled = enabled;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // When enabled, a press dims the button to 0.2 alpha and a release restores 1. When
        // disabled, it stays at 0.2 whatever the pressed state. Alpha only changes when setPressed
        // runs; setEnable alone leaves it as it is.
        if (this.enabled) {
            setAlpha(pressed ? 0.2f : 1f);
        } else {
            setAlpha(0.2f);
        }
    }

    /**
     * 设置文字
     */
    public void setText(String text) {
        textView.setText(text);
        // Only visibility changes here; the rotation itself is cleared by stopLoading.
        progressBar.setVisibility(INVISIBLE);
        textView.setVisibility(VISIBLE);
    }
}
