/*
 * Finishes a PullRefreshHeader height animation. Only when the animation targeted height 0 does it
 * drop the header to state 0 (unless it is in state 3), and then it calls the refresh-complete
 * listener if one is set.
 */
package app.widget.footer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public class HeaderAnimationEndListener extends AnimatorListenerAdapter {
    public final PullRefreshHeader header;
    /**
     * Holds the target height passed in by animateHeightTo, not a state code.
     */
    public final int targetState;

    public HeaderAnimationEndListener(PullRefreshHeader header, int targetState) {
        this.header = header;
        this.targetState = targetState;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (targetState == 0) {
            if (PullRefreshHeader.readState(header) != 3) {
                header.setState(0);
            }
            
            VSRecyclerView.OnRefreshCompleteListener listener = header.listener;
            if (listener != null) {
                listener.complete();
            }
        }
    }
}
