package g.c.p.a.d.dialog;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeDismissListener extends GestureDetector.SimpleOnGestureListener{
    private final EditDialog dialog;

    public SwipeDismissListener(EditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        // 200 is the minimum vertical travel between the two events, and 100 is the minimum
        // vertical fling speed, both in the units the platform reports.
        float minMove = 200;// 最小滑动距离
        float minVelocity = 100;

        // Slow flings are consumed without any action.
        if (Math.abs(velocityY) < minVelocity) {
            return true;
        }

        float offsetY = motionEvent1.getRawY() - motionEvent.getRawY();
        // A positive offset means the finger moved down. For example, raw Y going from 100 to 350
        // gives 250 > 200, which dismisses. An equally long upward fling is consumed without
        // closing.
        if (offsetY > minMove) {
            // 下滑动
            dialog.dismiss();
            return true;
        } else if ((motionEvent.getRawY() - motionEvent1.getRawY() > minMove)) {
            // 上滑动
            return true;
        }

        return super.onFling(motionEvent, motionEvent1, velocityX, velocityY);
    }
}
