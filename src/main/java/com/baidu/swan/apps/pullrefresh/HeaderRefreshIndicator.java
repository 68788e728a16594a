package com.baidu.swan.apps.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.TranslateAnimation;

import com.baidu.baike.R;
import app.game.factory.CapabilityFactory;
import app.ui.view.UiUtils.DisplayUtils;

/**
 * header refresh indicator
 */
public class HeaderRefreshIndicator extends DrawableCenterTextView {

    public static final int MAX_RETRY = 3;
    /**
     * Slide-in length in milliseconds.
     */
    public static final long ANIMATION_DURATION = 280;
    public static final int DEFAULT_STATE = -1;

    public boolean initialized = false;
    public int statusCode = -1;
    public boolean nightMode = false;
    public boolean enableShrink;

    /**
     * Construct a HeaderRefreshIndicator instance without attributes.
     * 构造一个没有属性的HeaderRefreshIndicator实例
     *
     * @param context the instance's context
     */
    public HeaderRefreshIndicator(Context context) {
        // Delegates with null attributes; enableShrink keeps its default of false.
        this(context, null);
    }

    /**
     * Construct a HeaderRefreshIndicator instance without attributes.
     * 用没有属性的HeaderRefreshIndicator实例
     *
     * @param context the instance's context
     * @param enableShrink if enable shrink
     */
    public HeaderRefreshIndicator(Context context, boolean enableShrink) {
        // Delegates with null attributes and the given shrink flag.
        this(context, null, enableShrink);
    }

    /**
     * Construct a {@link HeaderRefreshIndicator} instance with attributes.
     * 用属性构造一个HeaderRefreshIndicator实例
     *
     * @param context the instance's context
     * @param attrs the view's attributes
     */
    public HeaderRefreshIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Construct a {@link HeaderRefreshIndicator} instance with attributes.
     * 用属性构造一个HeaderRefreshIndicator实例
     *
     * @param context the instance's context
     * @param attrs the view's attributes
     * @param enableShrink if enable shrink
     */
    public HeaderRefreshIndicator(Context context, AttributeSet attrs, boolean enableShrink) {
        super(context, attrs);
        this.enableShrink = enableShrink;
    }

    /**
     * init header refresh indicator
     */
    public void init() {
        // Later calls do nothing, so theme changes after the first call go through refreshTheme.
        if (initialized){
            return;
        }

        initialized = true;
        // Records the mode in use so refreshTheme can tell when it changes.
        nightMode = CapabilityFactory.getCapabilities().isNightMode();
        setSuccessStyle();
        // Text is 11dip, with a 5dp gap between the icon and the text.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        setCompoundDrawablePadding(DisplayUtils.dpToPx(getContext(), 5.0f));
        setDrawableLocation(0);
    }

    /**
     * show success style
     */
    public void setSuccessStyle() {
        setBackground(getResources().getDrawable(R.drawable.aiapps_pull_refresh_success_tip_bg));
        setTextColor(getResources().getColor(R.color.aiapps_pull_refresh_result_text_color));
        // The icon is drawn at 11 by 11 dp.
        setDrawable(getResources().getDrawable(R.drawable.aiapps_pull_refresh_success_tip_icon), 0,
                DisplayUtils.dpToPx(getContext(), 11), DisplayUtils.dpToPx(getContext(), 11));
    }

    public void setIndicatorEnabled(boolean enable) {
    }

    /**
     * refresh theme of indicator
     */
    public void refreshTheme() {
        boolean isNightModeOn = CapabilityFactory.getCapabilities().isNightMode();
        // Restyle only when the mode differs from the one recorded; otherwise nothing is reloaded.
        if (nightMode != isNightModeOn) {
            setSuccessStyle();
            nightMode = isNightModeOn;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * animation for showing indicator
     */
    public void playSlideInAnimation() {
        // Starts one full view height below its place and slides up to it; a height of 0 before
        // layout gives no movement.
        TranslateAnimation animation = new TranslateAnimation(0 , 0, getHeight(), 0);
        animation.setDuration(ANIMATION_DURATION);
        setAnimation(animation);
        animation.startNow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Picks up a mode change that happened while the view was detached.
        refreshTheme();
    }
}
