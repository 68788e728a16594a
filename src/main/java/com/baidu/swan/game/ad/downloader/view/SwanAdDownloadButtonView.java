package com.baidu.swan.game.ad.downloader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * An ad's download button: a rounded bar filled up to the download's progress, with its label
 * drawn in the middle.
 */
public class SwanAdDownloadButtonView extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float radius;
    private boolean rounded;
    private int textColor;
    private int color;
    private boolean showProgress;
    private String text = "";
    private int progress;

    public SwanAdDownloadButtonView(Context context) {
        super(context);
    }

    /** Sets the corner radius in pixels. */
    public SwanAdDownloadButtonView setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /** Sets whether the corners are rounded. */
    public SwanAdDownloadButtonView setRounded(boolean rounded) {
        this.rounded = rounded;
        return this;
    }

    /** Sets the label's colour. */
    public SwanAdDownloadButtonView setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** Sets the bar's colour. */
    public SwanAdDownloadButtonView setColor(int color) {
        this.color = color;
        return this;
    }

    /** Sets whether the bar fills with the progress. */
    public SwanAdDownloadButtonView setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return MAX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float corner = rounded ? radius : 0f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        canvas.drawRoundRect(rect, corner, corner, paint);
        paint.setStyle(Paint.Style.FILL);
        rect.right = showProgress ? getWidth() * progress / (float) MAX : getWidth();
        canvas.drawRoundRect(rect, corner, corner, paint);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 2f);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f, paint);
    }
}
