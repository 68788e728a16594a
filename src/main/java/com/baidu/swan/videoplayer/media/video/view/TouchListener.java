/*
 * Routes every touch on the gesture layout to that layout's GestureLayoutHelper and returns the
 * helper's result as whether the touch was handled.
 */
package com.baidu.swan.videoplayer.media.video.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {

    public final MediaGestureLayout gestureLayout;

    public TouchListener(MediaGestureLayout layout) {
        this.gestureLayout = layout;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return MediaGestureLayout.getGestureHelper(gestureLayout).onTouchEvent(event);
    }

}
