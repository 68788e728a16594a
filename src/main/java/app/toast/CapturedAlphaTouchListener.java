/*
 * Lets touches on one view change another view's alpha: the target is fixed at construction,
 * dropped to 0.2 on press and restored to 1.0 on any action except a move.
 */
package app.toast;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the given view while the touched area is pressed
 */
public class CapturedAlphaTouchListener implements View.OnTouchListener {
    private final View targetView;

    public CapturedAlphaTouchListener(View view) {
        targetView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean loseFocus = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Press
                targetView.setAlpha(0.2f);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                // Let go
                targetView.setAlpha(1.0f);
        }
        // Returning false leaves the touch unconsumed, so the click listener on the same view
        // still fires.
        return loseFocus;
    }
}
