package com.baidu.baike.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A camera preview that shows the middle of the camera's picture cropped to the video's ratio: the
 * view takes its width from its parent and its height from the cropped ratio, and the preview,
 * sized at the camera's ratio over the same width, overflows it evenly at top and bottom.
 */
public class FixedRatioCroppedTextureView extends TextureView {
    private int previewWidth;
    private int previewHeight;
    private int croppedWidth;
    private int croppedHeight;

    public FixedRatioCroppedTextureView(Context context) {
        super(context);
    }

    public FixedRatioCroppedTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The camera picture's size as shown (width and height as the screen is held). */
    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    /** The size the video keeps of it. */
    public void setCroppedSize(int width, int height) {
        croppedWidth = width;
        croppedHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (croppedWidth == 0 || croppedHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(width, width * croppedHeight / croppedWidth);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (previewWidth == 0 || previewHeight == 0) {
            return;
        }
        // Scale the preview (stretched to the view by default) back to the camera's ratio.
        int width = right - left;
        int height = bottom - top;
        float shownHeight = width * previewHeight / (float) previewWidth;
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setScale(1f, shownHeight / height, width / 2f, height / 2f);
        setTransform(matrix);
    }
}
