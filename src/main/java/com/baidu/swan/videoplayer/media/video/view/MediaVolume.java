/*
 * Shows a centered square indicator with an icon and a percentage label, and reads and sets the
 * music stream volume through AudioManager. fetchCurrentVolume snapshots the current level as the
 * gesture baseline. setVolume clamps a new level to the stream's range and applies it. show
 * renders the last value given to setVolume as a percentage of the maximum.
 */
package com.baidu.swan.videoplayer.media.video.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import swan.app.video.player.R;

/**
 * 音量展示的view
 */
public final class MediaVolume extends FrameLayout {

    public static final int MAX_VOLUME_PERCENT = 100;

    public AudioManager audioManager;
    public int maxVolume;
    /**
     * Holds the clamped volume level last passed to setVolume, not a percentage; show converts it.
     */
    public float volumePercent;

    public View container;
    public TextView labelView;
    public ImageView iconView;
    public int iconResId;
    public int currentVolume;

    public MediaVolume(@NonNull Context context) {
        this(context, null);
    }

    public MediaVolume(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaVolume(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        container = LayoutInflater.from(context).inflate(R.layout.swanapp_video_slide_vertical, this, true);
        iconView = container.findViewById(R.id.icon_video_slide_vertical);
        labelView = container.findViewById(R.id.label_video_slide_vertical);

        // Both sides use the same dimension, giving a square container centered in this frame.
        final int layoutSize = getResources().getDimensionPixelSize(R.dimen.swanapp_video_brightness_width);
        final LayoutParams lp = new LayoutParams(layoutSize, layoutSize);
        lp.gravity = Gravity.CENTER;
        container.setBackgroundResource(R.drawable.swanapp_video_icon_background);
        container.setLayoutParams(lp);

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Read once here, so the range used by setVolume and toPercent stays fixed for the view's
        // life.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取最大音量
     */
    public int getMaxVolume() {
        return maxVolume;
    }

    /**
     * 获取系统音量
     */
    public void fetchCurrentVolume() {
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 显示相关UI
     */
    public void show() {
        iconView.setImageResource(iconResId);
        labelView.setText(String.format("%d%%", toPercent(volumePercent)));
        setVisibility(View.VISIBLE);
    }

    /**
     * 将音量值换算成百分比
     *
     * @param volume 音量值
     * @return 百分比
     */
    private int toPercent(float volume) {
        // A zero maximum would divide by zero, so 100 is shown instead.
        if (maxVolume == 0) {
            return MAX_VOLUME_PERCENT;
        }
        // Example: level 12.5 with a maximum of 15 gives 83.33, shown as 83.
        float percent = (volume / maxVolume) * MAX_VOLUME_PERCENT;
        if (percent <= 0) {
            percent = 0;
        } else if (volume >= MAX_VOLUME_PERCENT) {
            percent = MAX_VOLUME_PERCENT;
        }
        return (int) percent;
    }

    /**
     * 设置View需要显现的icon
     */
    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * 获取当前音量，当前音量值是第几个格子
     *
     * @return 获取当前音量
     */
    public int getCurrentVolume() {
        return currentVolume;
    }

    /**
     * 设置改变后的音量值
     *
     * @param value 音量值
     */
    public void setVolume(float value) {
        // Clamps to the range 0 to maxVolume; with a maximum of 15, 17.2 becomes 15 and -1 becomes
        // 0.
        if (value < 0) {
            value = 0;
        } else if (value >= maxVolume) {
            value = maxVolume;
        }
        volumePercent = value;
        // The level is truncated, so 12.5 sets the stream to 12; flags of 0 request no system
        // volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) value, 0);
    }

}
