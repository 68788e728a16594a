/*
 * Dims the touched view to 20% alpha on press and restores full opacity on any action except a
 * move.
 */
package app.toast;

import android.view.MotionEvent;
import android.view.View;

public class AlphaTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean loseFocus = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.2f);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                v.setAlpha(1.0f);
        }
        // Returning false leaves the touch unconsumed, so the view's click listener still fires on
        // release.
        return loseFocus;
    }
}
