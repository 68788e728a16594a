/*
 * A TextureView that holds the video's pixel size and measures itself to that size's aspect ratio
 * within the parent's constraints. setVideoSize and setRotation request a new layout only when
 * their value changes, and onMeasure reads both. Under a 90 or 270 degree rotation the width and
 * height specs are swapped before measuring, so the limits apply to the rotated picture's sides.
 */
package com.baidu.kc.videoclip.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import app.log.AppLogger;

public class VideoTextureView extends TextureView {

    public static final String TAG = "VideoPlayer";

    /**
     * Zero means the size is not yet known; onMeasure then keeps getDefaultSize's result and the
     * getters return the view's own size.
     */
    public int mVideoHeight;
    public int mVideoWidth;

    public VideoTextureView(Context context) {
        super(context);
        init();
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }

    public void setVideoSize(int width, int height) {
        if (mVideoHeight != height || mVideoWidth != width) {
            AppLogger.debug(TAG, "setVideoSize  width  [ " + width + " ] height [" + height + "] ");
            mVideoWidth = width;
            mVideoHeight = height;
            requestLayout();
        }
    }

    @Override
    public void setRotation(float rotation) {
        // Measuring depends on the rotation, so only a real change triggers a new layout; setting
        // the same angle does nothing.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

    public int getVideoWidth() {
        return mVideoWidth == 0 ? getWidth() : mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight == 0 ? getHeight() : mVideoHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppLogger.info(TAG, "onMeasure  [" + hashCode() + "] ");
        int rotation = (int) getRotation();
        int width = mVideoWidth;
        int height = mVideoHeight;
        AppLogger.info(TAG, "mVideoWidth = " + mVideoWidth + ", mVideoHeight = " + mVideoHeight);
        AppLogger.info(TAG, "viewRotation = " + rotation);
        if (rotation == 90 || rotation == 270) {
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }
        // These defaults stand only when no video size is known.
        int widthSize = getDefaultSize(width, widthMeasureSpec);
        int heightSize = getDefaultSize(height, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            AppLogger.info(TAG, "widthMeasureSpec  [" + MeasureSpec.toString(widthMeasureSpec) + "]");
            AppLogger.info(TAG, "heightMeasureSpec [" + MeasureSpec.toString(heightMeasureSpec) + "]");
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                width = mVideoWidth;
                height = mVideoHeight;
                // Cross-multiplying compares the video ratio with the box ratio without division.
                // E.g. 1920x1080 in an exact 1000x1000 box: 1920000 exceeds 1080000, so the height
                // becomes 1080*1000/1920, which is 562.
                if (width * heightSpecSize < widthSize * height) {
                    widthSize = width * heightSpecSize / height;
                    heightSize = heightSpecSize;
                } else if (width * heightSpecSize > widthSize * height) {
                    heightSize = height * widthSize / width;
                } else {
                    heightSize = heightSpecSize;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // Width fixed: the height follows the ratio, and if an AT_MOST height caps it, the
                // width is shrunk to keep the ratio.
                height = mVideoHeight;
                width = mVideoWidth;
                heightSize = widthSize * height / width;
                if (heightSpecMode == MeasureSpec.AT_MOST && heightSize > heightSpecSize) {
                    heightSize = heightSpecSize;
                    widthSize = width * heightSize / height;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                // Height fixed: the width follows the ratio; if that is wider than an AT_MOST
                // width, the width bound is kept and the height is derived from it instead.
                int widthSize2 = heightSpecSize * mVideoWidth / mVideoHeight;
                if (widthSpecMode == MeasureSpec.AT_MOST && widthSize2 > widthSize) {
                    heightSize = mVideoHeight * widthSize / mVideoWidth;
                } else {
                    heightSize = heightSpecSize;
                    widthSize = widthSize2;
                }
            } else {
                // No side is exact: start from the video's own size, shrink it to fit an AT_MOST
                // height, then, if it is still too wide, keep the width bound and derive the
                // height from it.
                width = mVideoWidth;
                height = mVideoHeight;
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    width = width * heightSpecSize / height;
                    height = heightSpecSize;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSize) {
                    heightSize = mVideoHeight * widthSize / mVideoWidth;
                } else {
                    widthSize = width;
                    heightSize = height;
                }
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }
}
