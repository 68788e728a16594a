/*
 * Tab title container that feeds every touch event to a GestureDetector. Its TapGestureListener
 * forwards double taps and confirmed single taps to the optional DoubleSingleTapListener, and
 * skips the call when none is set. A confirmed single tap is reported only after the detector's
 * double-tap timeout passes without a second tap, so a double tap never also produces a single-tap
 * callback.
 */
package com.baidu.kc.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TitleView extends FrameLayout {
    public GestureDetector gestureDetector;
    public DoubleSingleTapListener doubleSingleClickListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        // Being clickable makes super.onTouchEvent claim the down event, so the rest of the
        // gesture, including the up event the detector needs to recognise taps, is delivered here.
        setClickable(true);
    }

    public static DoubleSingleTapListener getDoubleSingleClickListener(TitleView view) {
        return view.doubleSingleClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored; the return value comes from FrameLayout's own
        // handling.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setDoubleSingleClickListener(DoubleSingleTapListener doubleSingleClickListener) {
        this.doubleSingleClickListener = doubleSingleClickListener;
    }

    public interface DoubleSingleTapListener {
        void onDoubleTap(MotionEvent event);

        void onSingleTapConfirmed(MotionEvent event);
    }

    public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (getDoubleSingleClickListener(TitleView.this) != null) {
                getDoubleSingleClickListener(TitleView.this).onDoubleTap(e);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (getDoubleSingleClickListener(TitleView.this) != null) {
                getDoubleSingleClickListener(TitleView.this).onSingleTapConfirmed(e);
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}
