/*
 * Header for pull-to-refresh, with an arrow, a spinner, a hint text and a last-updated time.
 * initViews finds the widgets and builds two rotations that flip the arrow up and back again. On
 * each state change the arrow is shown and the spinner hidden before LoadingLayout handles the new
 * state. Each handler then sets the hint and animates the arrow, and onRefreshing swaps the arrow
 * for the spinner.
 */
package com.baidu.swan.apps.pullrefresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.baike.R;

/**
 * HeaderLoadingLayout.java
 */
public class HeaderLoadingLayout extends LoadingLayout {

    /**
     * Length in milliseconds of each arrow flip, used by both rotations.
     */
    public static final int ROTATE_DURATION = 120;

    /**
     * Pull-down refresh view layout
     * 下拉刷新的视图布局
     */
    public RelativeLayout contentLayout;

    public ImageView arrowView;

    public TextView hintView;

    public TextView timeView;

    public TextView lastUpdateTimeView;

    public ProgressBar progressBar;

    public Animation rotateUpAnim;

    public Animation rotateDownAnim;

    public HeaderLoadingLayout(Context context) {
        super(context);
        initViews(context);
    }

    public HeaderLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public View createLoadingView(Context context, ViewGroup container, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.aiapps_pull_to_refresh_header,
                container, false);
    }

    /**
     * Initializes a view
     * 初始化视图
     * @param context   the context
     */
    private void initViews(Context context) {
        contentLayout = (RelativeLayout) findViewById(R.id.pull_to_refresh_header_content);

        arrowView = (ImageView) findViewById(R.id.pull_to_refresh_header_arrow);
        hintView = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
        progressBar = (ProgressBar) findViewById(R.id.pull_to_refresh_header_progressbar);
        timeView = (TextView) findViewById(R.id.pull_to_refresh_header_time);
        lastUpdateTimeView = (TextView) findViewById(R.id.pull_to_refresh_last_update_time_text);

        // Turns the arrow from 0 to -180 degrees about its own center (0.5, 0.5 of its size).
        // fillAfter keeps it at -180 after the animation ends instead of snapping back.
        rotateUpAnim = new RotateAnimation(0.0f, -180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnim.setDuration(ROTATE_DURATION);
        rotateUpAnim.setFillAfter(true);

        // The reverse of rotateUpAnim, also held at its end value.
        rotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnim.setDuration(ROTATE_DURATION);
        rotateDownAnim.setFillAfter(true);
    }

    @Override
    public void onStateChanged(State state, final State oldState) {
        // This undoes onRefreshing on every change, bringing the arrow back; INVISIBLE keeps the
        // spinner's space in the layout.
        arrowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        super.onStateChanged(state, oldState);
    }

    @Override
    public void onPullToRefresh() {
        // The arrow turns back only when coming from RELEASE_TO_REFRESH, where it was left
        // flipped; coming from any other state, no animation plays.
        if (State.RELEASE_TO_REFRESH == getPreState()) {
            arrowView.clearAnimation();
            arrowView.startAnimation(rotateDownAnim);
        }

        hintView.setText(R.string.aiapps_pull_to_refresh_header_hint_normal);
    }

    @Override
    public void onRefreshing() {
        // Clearing first drops the held rotation, so the arrow is unrotated when it is shown
        // again.
        arrowView.clearAnimation();
        arrowView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        hintView.setText(R.string.aiapps_pull_to_refresh_header_hint_loading);
    }

    @Override
    public void onReleaseToRefresh() {
        // This cancels any running or held rotation, so the flip starts from 0 degrees.
        arrowView.clearAnimation();
        arrowView.startAnimation(rotateUpAnim);

        hintView.setText(R.string.aiapps_pull_to_refresh_header_hint_ready);
    }

    @Override
    public void onReset() {
        arrowView.clearAnimation();

        hintView.setText(R.string.aiapps_pull_to_refresh_header_hint_normal);
    }

    @Override
    public int getContentSize() {
        // contentLayout is null only if its id was not found. Otherwise its current height is
        // used, which is 0 before layout.
        if (contentLayout != null) {
            return contentLayout.getHeight();
        }

        return (int) getResources().getDimension(R.dimen.aiapps_picture_pull_to_refresh_height_height);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // A null or empty label hides the caption, keeping its space; the label still goes into
        // timeView.
        lastUpdateTimeView.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE : View.VISIBLE);

        timeView.setText(label);
    }

}
