/*
 * A vertical, centred tip panel with a loading state and a tip state. showLoading chooses its
 * style by orientation. In portrait it starts the skeleton sweep; otherwise it shows the icon row
 * with a rotating icon and the given text. showTip shows the same row with a still image that
 * Glide loads from a URL, plus a title. hideTip hides the panel and stops both loading styles.
 */
package com.baidu.poly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.pay.core.R;
import app.pay.session.ScreenUtils;

public class TipView extends LinearLayout {

    public ImageView icon;
    public TextView textView;
    public LinearLayout progressParent;
    public SkeletonScreenLoadingView skeletonView;
    public Animation rotateAnimation;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_tip, this, true);
        icon = findViewById(R.id.tip_loading_view);
        progressParent = findViewById(R.id.tip_loading_progress_parent);
        textView = findViewById(R.id.tip_text_view);
        skeletonView = findViewById(R.id.tip_skeleton_screen_loading_view);
    }

    public void showLoading(String tip) {
        setVisibility(View.VISIBLE);
        if (ScreenUtils.isPortrait(getContext())) {
            // In portrait only the skeleton starts; the text and the icon row keep whatever state
            // they had.
            skeletonView.startLoading();
        } else {
            progressParent.setVisibility(View.VISIBLE);
            // The rotation is loaded once and reused on later calls.
            if (null == rotateAnimation) {
                rotateAnimation = AnimationUtils
                        .loadAnimation(getContext(), R.anim.loading_rotate);
            }
            textView.setText(tip);
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            if (null != layoutParams) {
                int size = getResources()
                        .getDimensionPixelOffset(R.dimen.channel_loading_icon_size);
                // The icon's existing params object is changed in place, setting it to the channel
                // loading size.
                layoutParams.width = layoutParams.height = size;
            }
            icon.startAnimation(rotateAnimation);
        }
    }

    public void showTip(String url, String title) {
        progressParent.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        // This stops any rotation left over from showLoading, because the same icon now shows a
        // still image.
        icon.clearAnimation();
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        if (null != layoutParams) {
            // This uses a different dimension from showLoading, so switching between the two
            // states resizes the icon.
            int size = getResources().getDimensionPixelOffset(R.dimen.pay_loading_icon_size);
            layoutParams.width = layoutParams.height = size;
        }
        // The image arrives asynchronously, after this method returns.
        Glide.with(icon).load(url).into(icon);
        textView.setText(title);
    }

    public void hideTip() {
        setVisibility(View.GONE);
        icon.clearAnimation();
        // The skeleton's stopLoading also removes its handler, which ends the sweep loop.
        skeletonView.stopLoading();
        progressParent.setVisibility(View.GONE);
    }
}
