/*
 * Finishes a VsRefreshHeader height animation. Only when it targeted height 0 does it reset the
 * state to 0 (unless in state 3), call the refresh-complete listener if set, and turn all three
 * dots grey.
 */
package app.widget.footer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public class VsHeaderAnimationEndListener extends AnimatorListenerAdapter {
    public final VsRefreshHeader header;
    /**
     * Holds the target height passed in by animateHeightTo, not a state code.
     */
    public final int targetState;

    public VsHeaderAnimationEndListener(VsRefreshHeader header, int targetState) {
        this.header = header;
        this.targetState = targetState;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (targetState == 0) {
            if (VsRefreshHeader.readState(header) != 3) {
                header.setState(0);
            }
            
            VSRecyclerView.OnRefreshCompleteListener listener = header.listener;
            if (listener != null) {
                listener.complete();
            }
            
            VsRefreshHeader.applyDotState(header, 0);
        }
    }
}
