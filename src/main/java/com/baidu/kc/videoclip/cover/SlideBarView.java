/*
 * Shows a horizontally draggable slider thumb: a bitmap, center-cropped to the view's aspect ratio
 * and inset by a border, with a frame drawable drawn over it. Touch events pass from onTouch to a
 * GestureDetector, whose scroll callback sends the finger's raw screen X to updateFromRawX. That
 * call clamps the view's own X between the range bounds and recomputes currentPercent as a 0..1
 * fraction. The listener hears the percent only when the finger lifts. setProgress maps a percent
 * back to an X through the same path, and moves are ignored until setRange gives a positive range.
 */
package com.baidu.kc.videoclip.cover;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.kc.videoclip.ResourceIds;

public class SlideBarView extends View implements View.OnTouchListener {

  public static final String TAG = "SlideBarView";
  public Paint mPaint = new Paint();
  /**
   * Default inset in pixels, replaced by the styled attribute when the view is built from XML
   * attributes; it insets the bitmap and widens both slide bounds.
   */
  public float borderSize = 12f;
  public Rect bitmapSrcRect = new Rect();
  public RectF viewDstRect = new RectF();
  public int bitmapWidth;
  public int bitmapHeight;
  public Bitmap bitmap;
  public int viewWidth;
  public int viewHeight;
  public float currentPercent;
  public Drawable thumbDrawable;
  public GestureDetector mGestureDetector;
  public ProgressListener progressListener;
  public float leftPosition;
  public float rightPosition;

  public SlideBarView(Context context) {
    super(context);
  }

  public SlideBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs, 0, 0);
  }

  public SlideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs, defStyleAttr, 0);
  }

  public float getCurrentPercent() {
    return currentPercent;
  }

  private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.StyleIds.SlideBarView, defStyleAttr, defStyleRes);
    borderSize = typedArray.getDimension(ResourceIds.StyleIds.SlideBarView_borderSize, 12f);
    typedArray.recycle();
    mPaint.setAntiAlias(true);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    setOnTouchListener(this);
    mGestureDetector = new GestureDetector(new SlideGestureListener());
  }

  private final class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      handleTouchMove(e2);
      return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
      // Returning true from onDown keeps the detector tracking the gesture, so later moves reach
      // onScroll.
      return true;
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The frame drawable spans the whole view, while the bitmap is drawn inside the border.
    thumbDrawable = getResources().getDrawable(ResourceIds.DrawableIds.bg_video_frame_slider);
    thumbDrawable.setBounds(0, 0, getWidth(), getHeight());
    // viewWidth and viewHeight are used as the right and bottom edges of the destination rect, so
    // the bitmap spans borderSize to w - borderSize.
    viewWidth = w - ((int) borderSize);
    viewHeight = h - ((int) borderSize);
  }

  @Override
  public void onDraw(Canvas canvas) {
    float viewRatio = (float) viewWidth / (float) viewHeight;
    float bitmapRatio = (float) bitmapWidth / (float) bitmapHeight;

    int left = 0, top = 0, right = bitmapWidth, bottom = bitmapHeight;
    // bitmap按比例截取
    // bitmap 更高,按高度等比例截取
    if (viewRatio > bitmapRatio) {
      // Example: view ratio 2 and a 400x400 bitmap give bottom = 200, top = 100, bottom = 300, so
      // the source is the middle band (0,100,400,300).
      bottom = (int) (bitmapWidth / viewRatio);
      top = Math.abs((bottom - bitmapHeight) / 2);
      bottom += top;
    } else {
      // bitmap 更宽,按宽度等比例截取
      right = (int) (bitmapHeight * viewRatio);
      left = Math.abs((right - bitmapWidth) / 2);
      right += left;
    }
    bitmapSrcRect.set(left, top, right, bottom);
    viewDstRect.set(borderSize, borderSize, viewWidth, viewHeight);
    if (bitmap != null) {
      canvas.drawBitmap(bitmap, bitmapSrcRect, viewDstRect, mPaint);
      // The frame is drawn after the bitmap so it sits on top.
      thumbDrawable.draw(canvas);
    }
  }

  public void setImageBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    if (bitmap != null) {
      this.bitmapWidth = bitmap.getWidth();
      this.bitmapHeight = bitmap.getHeight();
    } else {
      this.bitmapWidth = 0;
      this.bitmapHeight = 0;
    }

    invalidate();
  }

  public void setRange(float left, float right) {
    leftPosition = left;
    rightPosition = right;
  }

  private float getRealLeftRange() {
    // The left bound is moved out by the border and never goes below zero.
    if (leftPosition - borderSize < 0) {
      return 0;
    } else {
      return leftPosition - borderSize;
    }
  }

  private float getRealRightRange() {
    // The right bound is moved out by the border and clamped to zero only if the sum is negative.
    if (rightPosition + borderSize < 0) {
      return 0;
    } else {
      return rightPosition + borderSize;
    }
  }

  private float getRealSlideRange() {
    return getRealRightRange() - getRealLeftRange();
  }

  public void setOnProgressListener(ProgressListener progressListener) {
    this.progressListener = progressListener;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The listener gets only the final percent on ACTION_UP, not updates during the drag.
    if (event.getAction() == MotionEvent.ACTION_UP && progressListener != null) {
      progressListener.onProgressChanged(currentPercent);
    }
    return mGestureDetector.onTouchEvent(event);
  }

  public void handleTouchMove(MotionEvent event) {
    float rawX = event.getRawX();
    updateFromRawX(rawX);
  }

  public void updateFromRawX(float rawX) {

    // A range of zero or less would divide by zero in updatePercent, so the call does nothing.
    if (getRealSlideRange() <= 0) {
      return;
    }

    moveThumb(rawX);
    updatePercent(rawX);
  }

  private void moveThumb(float rawX) {
    // 决定slide停留在哪个位置,x,y是相对于父view的
    float targetX = rawX - getWidth() / 2.0f;
    if (targetX < getRealLeftRange()) {
      setX(getRealLeftRange());
    } else if (targetX > getRealRightRange()) {
      setX(getRealRightRange());
    } else {
      setX(targetX);
    }
  }

  private void updatePercent(float rawX) {
    // 设置按钮控制的百分比, x是相对于父view的
    float target = rawX - getRealLeftRange() - getWidth() / 2.0f;
    float seekRange = getRealSlideRange();

    if (target < 0.0f) {
      target = 0.0f;
    } else if (target >= seekRange) {
      target = seekRange;
    }
    currentPercent = target / seekRange;
  }

  public void setProgress(float p) {
    // Inverse of updatePercent. With the values above, p = 0.5 gives 100 + 0 + 20 = 120.
    float rawX = p * getRealSlideRange() + getRealLeftRange() + getWidth() / 2.0f;
    updateFromRawX(rawX);
  }

  public interface ProgressListener {

    void onProgressChanged(float progress);
  }
}
