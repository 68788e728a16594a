package com.baidu.swan.videoplayer.media.video.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Locale;

import swan.app.video.player.R;

/**
 * 快进、快退展示的view：显示拖到的位置和总时长，如 "00:40/01:00"
 */
public final class MediaFastForward extends FrameLayout {

    private final ImageView iconView;
    private final TextView labelView;
    private int iconResId;
    private int startPosition;
    private int duration;
    private int progress;

    public MediaFastForward(@NonNull Context context) {
        super(context);
        View panel = LayoutInflater.from(context).inflate(R.layout.swanapp_video_slide_vertical, this, false);
        panel.setBackgroundResource(R.drawable.swanapp_video_icon_background);
        int padding = getResources().getDimensionPixelSize(R.dimen.swanapp_video_brightness_width) / 8;
        panel.setPadding(padding, padding, padding, padding);
        addView(panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        iconView = panel.findViewById(R.id.icon_video_slide_vertical);
        labelView = panel.findViewById(R.id.label_video_slide_vertical);
    }

    /**
     * 按下时记下视频的位置和总时长（毫秒），本次拖动从这个位置算起
     */
    public void initProgress(int position, int duration) {
        this.startPosition = position;
        this.duration = duration;
        this.progress = position;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * @param progress 拖到的位置（毫秒），取 0 到总时长
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(duration, progress));
    }

    public int getProgress() {
        return progress;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void show() {
        iconView.setImageResource(iconResId);
        labelView.setText(formatTime(progress) + "/" + formatTime(duration));
        setVisibility(View.VISIBLE);
    }

    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
