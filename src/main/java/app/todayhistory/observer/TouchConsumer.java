/*
 * Returns true for every touch, which claims the events, so touches on the header view it is
 * attached to never reach the views underneath.
 */
package app.todayhistory.observer;

import android.view.MotionEvent;
import android.view.View;

public class TouchConsumer implements View.OnTouchListener {
    private final TodayHistoryFragment owner;
    public TouchConsumer(TodayHistoryFragment owner) {
        this.owner = owner;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
