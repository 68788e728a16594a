/*
 * Shows a camera focus marker. The view starts fully transparent, and each startFocus call shrinks
 * it from three times to normal size over 500 ms, then fades it out over 960 ms. Both animators
 * are built on first use and reused afterwards. The showing flag covers the span from startFocus
 * until the fade ends. hideFocus makes the view invisible and stops whichever animation is
 * running, while onDraw only paints the marker bitmap near the centre.
 */
package com.baidu.ugc.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.baidu.ugc.ResourceIds;

/**
 * 聚焦框动画
 */
public class FocusCircleView extends View {

    public Paint strokePaint;
    public Bitmap focusBitmap;
    public AnimatorSet scaleAnimator;
    public ObjectAnimator alphaAnimator;
    public int strokeWidth = 4;
    /**
     * True from startFocus until the fade-out ends or is cancelled; read through isShowing.
     */
    public boolean showing = false;

    public FocusCircleView(Context context) {
        super(context);
        init(context);
    }

    public FocusCircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public FocusCircleView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    private void init(Context context) {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#ffffffff"));
        strokePaint.setStrokeWidth(strokeWidth);

        // Start fully transparent so nothing shows until the scale animation's start listener sets
        // alpha to 1.
        setAlpha(0.0f);

        focusBitmap = BitmapFactory.decodeResource(context.getResources(), ResourceIds.drawable.camera_focus);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws the bitmap with its top-left corner 80 pixels left of and above the view centre,
        // passing the stroke paint.
        canvas.drawBitmap(focusBitmap,(getWidth()/2-80),(getHeight()/2-80),strokePaint);
    }

    /**
     * 开始执行动画
     */
    public void startFocus() {
        // Set again after any cancel below, and stays true from then until the fade finishes.
        setVisibility(View.VISIBLE);
        showing = true;
        if (scaleAnimator == null) {

            // Both axes step through 3, 2, 1 at an even linear pace, so after 250 ms the view is
            // at twice its size and at 500 ms it is back to normal size.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", new float[] { 3, 2, 1 });
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", new float[] { 3, 2, 1 });
            scaleAnimator = new AnimatorSet();
            scaleAnimator.play(scaleX).with(scaleY);
            scaleAnimator.setInterpolator(new LinearInterpolator());
            scaleAnimator.setDuration((long) (500));
            scaleAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    setAlpha(1.0f);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Created once, on the first scale end, then restarted on every later one.
                    if (alphaAnimator == null) {
                        alphaAnimator = ObjectAnimator.ofFloat(FocusCircleView.this, "alpha", new float[] { 1, 0 });
                        alphaAnimator.setDuration(960L);
                        alphaAnimator.addListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Android calls onAnimationEnd after a cancel too, so a cancelled
                                // fade also clears the flag.
                                showing = false;
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }
                        });
                    }
                    alphaAnimator.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    
                }
            });
        }else{
            // Cancelling the scale set also fires its onAnimationEnd, which starts the fade. The
            // check below then cancels that fade, which clears showing, so the flag is set true
            // again before restarting.
            if(scaleAnimator.isRunning()){
                scaleAnimator.cancel();
            }
            if(alphaAnimator != null && alphaAnimator.isRunning()){
                alphaAnimator.cancel();
            }
        }
        showing = true;
        scaleAnimator.start();
    }

    public void hideFocus() {
        // Hidden first. Cancelling a running scale set still starts the fade through its end
        // listener, and the next check stops that fade, which leaves showing false.
        setVisibility(View.INVISIBLE);
        
        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            scaleAnimator.cancel();
        }
        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            alphaAnimator.cancel();
        }
    }

    public boolean isShowing() {
        return showing;
    }
}
