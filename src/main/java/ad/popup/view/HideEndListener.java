/*
 * Ends an animated hide from setGuideVisible. The guide text stays visible while its alpha fades
 * and is set GONE only when the animator ends.
 */
package ad.popup.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.Nullable;

public class HideEndListener extends AnimatorListenerAdapter {
    public final ImmersiveTipView tipView;

    public HideEndListener(ImmersiveTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
        this.tipView.guideText.setVisibility(View.GONE);
    }
}
