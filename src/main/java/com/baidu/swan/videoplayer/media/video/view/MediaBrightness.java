package com.baidu.swan.videoplayer.media.video.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import swan.app.video.player.R;

/**
 * 亮度展示的view：调节的是视频所在窗口的亮度（0 到 255），不改系统设置
 */
public final class MediaBrightness extends FrameLayout {

    public static final int MAX_BRIGHTNESS = 255;

    private final ImageView iconView;
    private final TextView labelView;
    private int iconResId;
    private int progress;
    private float currentBrightness;

    public MediaBrightness(@NonNull Context context) {
        super(context);
        View panel = LayoutInflater.from(context).inflate(R.layout.swanapp_video_slide_vertical, this, false);
        int side = getResources().getDimensionPixelSize(R.dimen.swanapp_video_brightness_width);
        LayoutParams params = new LayoutParams(side, side, Gravity.CENTER);
        panel.setBackgroundResource(R.drawable.swanapp_video_icon_background);
        addView(panel, params);
        iconView = panel.findViewById(R.id.icon_video_slide_vertical);
        labelView = panel.findViewById(R.id.label_video_slide_vertical);
    }

    public int getMaxBrightness() {
        return MAX_BRIGHTNESS;
    }

    public float getCurrentBrightness() {
        return currentBrightness;
    }

    /**
     * 按下时取窗口当前亮度；窗口跟随系统时取系统亮度
     */
    public void fetchCurrentBrightness() {
        Activity activity = findActivity();
        float windowValue = activity == null ? -1 : activity.getWindow().getAttributes().screenBrightness;
        if (windowValue >= 0) {
            currentBrightness = windowValue * MAX_BRIGHTNESS;
        } else {
            currentBrightness = Settings.System.getInt(getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, MAX_BRIGHTNESS / 2);
        }
    }

    /**
     * 设置窗口亮度，超出 0 到 255 的值取边界
     */
    public void setBrightness(float value) {
        float brightness = Math.max(0, Math.min(MAX_BRIGHTNESS, value));
        Activity activity = findActivity();
        if (activity != null) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.screenBrightness = brightness / MAX_BRIGHTNESS;
            activity.getWindow().setAttributes(attributes);
        }
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * @param progress 百分比，显示时取 0 到 100
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
    }

    public void show() {
        iconView.setImageResource(iconResId);
        labelView.setText(progress + "%");
        setVisibility(View.VISIBLE);
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
