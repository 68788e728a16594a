// Stand-in for the mini-game ad SDK's video frame (com.baidu.swan.game.ad.maxview.
// VideoViewHolder, not served): a FrameLayout that hands a tap to onClick, a slide to the left
// (when enabled) to onClose, and every other touch to onTouch.
package com.baidu.swan.game.ad.maxview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class VideoViewHolder extends FrameLayout {
    public interface InterceptOnTouchListener {
        void onClick();

        void onClose();

        void onTouch(View view, MotionEvent event);
    }

    private InterceptOnTouchListener listener;
    private boolean enableSlideLeft;
    private float downX;
    private float downY;

    public VideoViewHolder(Context context) {
        super(context);
    }

    public void setInterceptOnTouchListener(InterceptOnTouchListener listener) {
        this.listener = listener;
    }

    public void setEnableSlideLeft(boolean enable) {
        enableSlideLeft = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return listener != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                listener.onTouch(this, event);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    listener.onClick();
                } else if (enableSlideLeft && -dx > slop && Math.abs(dx) > Math.abs(dy)) {
                    listener.onClose();
                } else {
                    listener.onTouch(this, event);
                }
                return true;
            default:
                listener.onTouch(this, event);
                return true;
        }
    }
}
