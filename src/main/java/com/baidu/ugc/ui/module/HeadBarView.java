/*
 * A recording-screen header bar with a switch-camera icon, a countdown selector and a close icon,
 * whose clicks go to a HeadBarListener set through setListener. The countdown selector is shown
 * only when the SDK start data lists a "timer" camera button. Each countdown click advances the
 * selector, then reports the start and a tip text derived from the new position; switching the
 * camera disables its icon until the host re-enables it.
 */
package com.baidu.ugc.ui.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.ugc.UgcSdk;
import com.baidu.ugc.R;
import com.baidu.ugc.utils.ResourceUtils;

/**
 * 录制界面头部工具栏
 */

public class HeadBarView extends RelativeLayout implements View.OnClickListener {

    public interface HeadBarListener {

        void showCountDownTip(String text);

        void onCountDownStarted();

        /**
         * 切换摄像头
         */
        void onSwitchCamera();

        /**
         * 关闭录制视频
         */
        void onCloseClicked();

    }

    public ImageView switchCameraIcon;
    public CountDownSelectView countDownView;
    public ImageView closeIcon;

    /**
     * Null until setListener; clicks before then are ignored, and the countdown does not advance
     * either.
     */
    public HeadBarListener listener;

    /**
     * Every constructor calls init, so the child views are always inflated.
     */
    public HeadBarView(Context context) {
        super(context);
        init(context);
    }

    public HeadBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.ugc_capture_header_bar_layout, null);
        switchCameraIcon = (ImageView) view.findViewById(R.id.ugc_capture_switch);
        countDownView = (CountDownSelectView) view.findViewById(R.id.ugc_capture_countdown);
        closeIcon = (ImageView) view.findViewById(R.id.ugc_capture_close);

        switchCameraIcon.setOnClickListener(this);
        countDownView.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        // Otherwise the selector keeps the visibility given by the inflated layout.
        if (UgcSdk.getInstance().getStartData().getCameraBtns() != null && UgcSdk.getInstance().getStartData().getCameraBtns().contains("timer")) {
            countDownView.setVisibility(View.VISIBLE);
        }
        addView(view);
    }

    public void setSwitchCameraEnable(boolean enable) {
        switchCameraIcon.setEnabled(enable);
    }

    public void setListener(HeadBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ugc_capture_close) {
            if (listener != null) {
                listener.onCloseClicked();
            }
        } else if (viewId == R.id.ugc_capture_switch) {
            // Disabled before the callback so further taps cannot start a second switch; only a
            // later setSwitchCameraEnable(true) from outside makes it clickable again.
            setSwitchCameraEnable(false);
            if (listener != null) {
                listener.onSwitchCamera();
            }
        } else if (viewId == R.id.ugc_capture_countdown) {
            if (listener != null) {
                // The tip is computed after selectNext, so it describes the newly selected
                // position.
                countDownView.selectNext();
                listener.onCountDownStarted();
                listener.showCountDownTip(getCountDownTip());
            }
        }
    }

    /**
     * Returns the selector to position 0, which getCountDownTip maps to the close text.
     */
    public void resetCountDown() {
        if (countDownView != null) {
            countDownView.resetToFirst();
        }
    }

    /**
     * Positions 0, 1 and 2 map to the close, three and six countdown strings; any other position,
     * or a null selector, gives an empty string.
     */
    private String getCountDownTip() {
        if (countDownView == null) {
            return "";
        }
        String text = "";
        if (countDownView.getSelectedPosition() == 0) {
            text = ResourceUtils.getString(R.string.ugc_capture_countdown_close);
        } else if (countDownView.getSelectedPosition() == 1) {
            text = ResourceUtils.getString(R.string.ugc_capture_countdown_three);
        } else if (countDownView.getSelectedPosition() == 2) {
            text = ResourceUtils.getString(R.string.ugc_capture_countdown_six);
        }
        return text;
    }

    public void hideSwitchCamera() {

        switchCameraIcon.setVisibility(GONE);
    }

    public void showSwitchCamera() {

        switchCameraIcon.setVisibility(VISIBLE);
    }
}
