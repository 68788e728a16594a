package com.baidu.baike.activity.video.clip;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** The clip screen's picture: a tap (a touch that does not move) plays or pauses it. */
class PictureTouchListener implements View.OnTouchListener {
    private final VideoClipActivity activity;

    PictureTouchListener(VideoClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.downX = event.getX();
                activity.downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                activity.moveX = event.getX() - activity.downX;
                activity.moveY = event.getY() - activity.downY;
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (Math.abs(activity.moveX) < slop && Math.abs(activity.moveY) < slop) {
                    activity.syncPlaybackState();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
