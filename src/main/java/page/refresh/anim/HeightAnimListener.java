/*
 * Runs when a header height animation ends: it clears the header's pending target and, after a
 * collapse to zero, resets the state and notifies the completion listener.
 */
package page.refresh.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public class HeightAnimListener extends AnimatorListenerAdapter {
    public final PullRefreshHeader header;
    public final int target;

    public HeightAnimListener(PullRefreshHeader header, int target) {
        this.header = header;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        // Clearing the target lets a later animation to the same nonzero height start instead of
        // being skipped.
        PullRefreshHeader.setAnimTarget(header, 0);
        if (target == 0) {  // 收起完成后通知刷新完成
            if (PullRefreshHeader.stateOf(header) != PullRefreshHeader.STATE_REFRESHING) {
                header.setState(PullRefreshHeader.STATE_IDLE);
            }
            VSRecyclerView.OnRefreshCompleteListener listener = header.completeListener;
            if (listener != null) listener.complete();
        }
    }
}
