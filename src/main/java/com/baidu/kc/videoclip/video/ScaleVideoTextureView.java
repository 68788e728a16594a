/*
 * Sizes a video's texture view from its parent's measured size and lets the user drag the picture
 * inside the parent when the scaled picture is larger than the parent. onMeasure calls
 * measureVideoSize, which fits the video to the parent and stores the scaled size and centering
 * margins in fields. onTouchScroll then moves the picture by the gesture distance, clamped to
 * those margins, through a translation matrix set on the texture. updateOffset reads that
 * transform back so the next drag starts where the last one ended, and offsets are swapped between
 * axes when the view is rotated 90 or 270 degrees.
 */
package com.baidu.kc.videoclip.video;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.home.launch.ScreenUtils;
import app.log.AppLogger;

public class ScaleVideoTextureView extends VideoTextureView {

    public Matrix translateMatrix;
    public Matrix offsetMatrix;

    /**
     * Target width/height ratio, read only by adjustVideoSize to decide which side of the video is
     * fitted.
     */
    public AspectRatio aspectRatio = AspectRatio.VERTICAL;
    public float videoScale = 1f;
    /**
     * Current drag position on each axis, starting at the centering margin; a value of 0 on an
     * axis keeps onTouchScroll from moving the picture along that axis.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Half of the scaled picture's overflow past the parent, floored at 0; because scaled size
     * minus parent size is twice the margin, the clamps hold a translation between minus and plus
     * this value.
     */
    public float marginX;
    public float marginY;
    public float scaledWidth;
    public float scaledHeight;
    /**
     * Cached from the parent's measured size and left at 0 until the parent has been measured,
     * which makes the sizing methods return early.
     */
    public float parentWidth;
    public float parentHeight;

    public int mRotation = 0;
    public boolean fitHeight = false;

    public int mScreenWidth;
    public int mScreenHeight;

    public ScaleVideoTextureView(Context context) {
        super(context);
        init();
    }

    public ScaleVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mScreenWidth = ScreenUtils.getScreenWidth(getContext());
        mScreenHeight = ScreenUtils.getScreenHeight(getContext());
    }

    /**
     * 按目标宽高比计算缩放后的画面大小
     */
    private void adjustVideoSize() {
        readParentSize();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }
        // For 90 or 270 degrees the displayed width is the video height, so the ratio is built
        // from swapped sides; the mVideo fields end up holding the values they started with.
        mRotation = (int) getRotation();
        int realWidth;
        int realHeight;
        if (mRotation == 90 || mRotation == 270) {
            realHeight = mVideoWidth;
            realWidth = mVideoHeight;
            mVideoWidth = realHeight;
            mVideoHeight = realWidth;
        } else {
            realWidth = mVideoWidth;
            realHeight = mVideoHeight;
        }
        AppLogger.debug(TAG, "transform begin width  [" + mVideoWidth + "] height [" + mVideoHeight + "] rotation [" + mRotation + "]");
        float videoRatio = (realWidth * 1.0f) / realHeight * 1.0f;
        // A video wider than the target ratio is fitted to a height derived from the parent width
        // and overflows sideways; otherwise it fills the parent width. E.g. ratio 1, parent width
        // 1000, 1920x1080 video: height 1000, scale about 0.926, size about 1778x1000.
        if (videoRatio > aspectRatio.getRatio()) {
            float suggestHeight = getSuggestHeight();
            videoScale = suggestHeight / realHeight;
            scaledHeight = suggestHeight;
            scaledWidth = realWidth * videoScale;
            fitHeight = true;
        } else {
            videoScale = parentWidth / realWidth;
            scaledWidth = parentWidth;
            scaledHeight = realHeight * videoScale;
            fitHeight = false;
        }
        applyCenterOffset();
        AppLogger.debug(TAG, "transform end width  [" + scaledWidth + "] height [" + scaledHeight + "]");
    }

    private float getSuggestHeight() {
        return parentWidth / aspectRatio.getRatio();
    }

    public float getVideoScale() {
        return videoScale;
    }

    /**
     * set view translate by specified value
     */
    private void translateVideo(float x, float y) {
        // One matrix is reused, and reset drops the previous translation so each call sets an
        // absolute position rather than adding to the last one.
        if (translateMatrix == null) {
            translateMatrix = new Matrix();
        } else {
            translateMatrix.reset();
        }
        // Offsets are kept in the display's axes, so under a quarter-turn rotation they are
        // swapped before going into the texture transform.
        if (isRotated90()) {
            translateMatrix.postTranslate(y, x);
        } else {
            translateMatrix.postTranslate(x, y);
        }
        setTransform(translateMatrix);
        postInvalidate();
    }

    /**
     * 设置缩放后的位移坐标偏移，使画面居中
     */
    private void applyCenterOffset() {
        if (scaledWidth == 0 || scaledHeight == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        // E.g. a scaled width of 1200 in a 1000-wide parent gives a margin of 100; a picture no
        // larger than the parent gets 0.
        marginX = (scaledWidth - parentWidth) / 2;
        marginY = (scaledHeight - parentHeight) / 2;
        marginX = marginX < 0 ? 0 : marginX;
        marginY = marginY < 0 ? 0 : marginY;
        offsetX = marginX;
        offsetY = marginY;
        // A new matrix replaces any translation left by a drag, so each remeasure puts the picture
        // back at this start position.
        matrix.preTranslate(offsetX, offsetY);
        setTransform(matrix);
    }

    private boolean isRotated90() {
        return mRotation == 90 || mRotation == 270;
    }

    private void readParentSize() {
        // The parent size is read once both sides are positive and is kept after that, even if the
        // parent is later resized.
        if (parentHeight > 0 && parentWidth > 0) {
            return;
        }
        View parent = (View) getParent();
        if (parent != null) {
            parentHeight = parent.getMeasuredHeight();
            parentWidth = parent.getMeasuredWidth();
            AppLogger.debug(TAG, "adjustParentSize pWidth [" + parentWidth + "] pHeight [" + parentHeight + "]");
        }
    }

    private void translateBy(float x, float y) {
        AppLogger.info(TAG, "check translate start offsetX [" + x + "] , offsetY [" + y + "]");
        x = clampX(x);
        y = clampY(y);
        AppLogger.info(TAG, "check translate end deltaX [" + x + "] , deltaY [" + y + "]");
        translateVideo(x, y);
    }

    private float clampY(float y) {
        if (y < marginY) {
            if (!(Math.abs(y) + parentHeight + marginY < scaledHeight)) {
                return parentHeight + marginY - scaledHeight;
            }
        } else {
            return marginY;
        }
        return y;
    }

    private float clampX(float x) {
        // E.g. scaled width 1200, parent 1000, margin 100: x of 150 returns 100, x of -50 stays
        // since 50+1000+100 is below 1200, and x of -150 returns 1000+100-1200, which is -100.
        if (x < marginX) {
            if (!(Math.abs(x) + parentWidth + marginX < scaledWidth)) {
                return parentWidth + marginX - scaledWidth;
            }
        } else {
            return marginX;
        }
        return x;
    }

    public boolean onTouchScroll(MotionEvent e1, MotionEvent e2) {
        float distanceX = e2.getX() - e1.getX();
        float distanceY = e2.getY() - e1.getY();
        AppLogger.info(TAG, "onTouchScroll x [" + distanceX + "] , y [" + distanceY + "]");
        // The distance is measured from the gesture's first event, not the previous one, so it is
        // added to the offset saved at the gesture's start.
        float offsetX = this.offsetX == 0 ? 0 : this.offsetX + distanceX;
        float offsetY = this.offsetY == 0 ? 0 : this.offsetY + distanceY;
        translateBy(offsetX, offsetY);
        return true;
    }

    /**
     * 更新当前画面偏移
     */
    public void updateOffset() {
        // translateMatrix exists only after a drag; onTouchScroll needs offsetX and offsetY to
        // hold the start position of each new gesture, and this refreshes them from the applied
        // transform.
        if (translateMatrix != null) {
            updateOffsetFromTransform();
        }
    }

    /**
     * 根据当前画面的transform,重新设置offset
     */
    private void updateOffsetFromTransform() {
        if (offsetMatrix == null) {
            offsetMatrix = new Matrix();
        }
        // Reads the matrix actually set on the texture and takes its translation entries, undoing
        // the axis swap made in translateVideo.
        getTransform(offsetMatrix);
        float[] values = new float[9];
        offsetMatrix.getValues(values);
        if (isRotated90()) {
            offsetX = values[Matrix.MTRANS_Y];
            offsetY = values[Matrix.MTRANS_X];
        } else {
            offsetX = values[Matrix.MTRANS_X];
            offsetY = values[Matrix.MTRANS_Y];
        }
        AppLogger.debug(TAG, "setOffset mOffsetX [" + offsetX + "] , mOffsetY [" + offsetY + "]");
    }

    public int getOffsetX() {
        return 0;
    }

    public int getOffsetY() {
        return 0;
    }

    public int getClipWidth() {
        return mVideoWidth;
    }

    public int getClipHeight() {
        return mVideoHeight;
    }

    /**
     * 按父布局尺寸等比缩放，计算视频画面大小
     */
    private void measureVideoSize() {
        readParentSize();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }
        AppLogger.debug(TAG, "transform begin width  [" + mVideoWidth + "] height [" + mVideoHeight + "] rotation [" + mRotation + "]");
        float videoRatio = (mVideoWidth * 1.0f) / mVideoHeight * 1.0f;
        float parentRatio = parentWidth / parentHeight;
        // E.g. a 1920x1080 video in a 1000x1000 parent is wider than the parent's ratio, so the
        // scale is 1000/1920, giving 1000x562.5, and both margins come out at 0.
        if (videoRatio > parentRatio) {
            float scale = parentWidth / (mVideoWidth * 1.0f);
            scaledWidth = parentWidth;
            scaledHeight = (mVideoHeight * scale);
            fitHeight = false;
        } else {
            float scale = parentHeight / (mVideoHeight * 1.0f);
            scaledHeight = parentHeight;
            scaledWidth = (mVideoWidth * scale);
            fitHeight = true;
        }
        applyCenterOffset();
        AppLogger.debug(TAG, "transform end width  [" + scaledWidth + "] height [" + scaledHeight + "]");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once the video size is known the view takes the scaled size directly and ignores the
        // parent's specs, truncating fractions (562.5 becomes 562); before that the base class
        // measures it.
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            measureVideoSize();
            setMeasuredDimension((int) scaledWidth, (int) scaledHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        AppLogger.debug(TAG, "onMeasure end, realWidth=" + mVideoWidth + ",realHeight=" + mVideoHeight);
    }
}
