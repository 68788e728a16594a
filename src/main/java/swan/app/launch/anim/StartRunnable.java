/*
 * Runs on the UI thread after hideLoadingView. It builds a 150 ms alpha fade of the loading
 * container and attaches an AnimEndListener that finishes the hide. It then starts the fade and
 * registers it with the owner so cancelAnimations can stop it.
 */
package swan.app.launch.anim;

import android.animation.AnimatorSet;

import app.frame.ActivityListener;

public class StartRunnable implements Runnable {
    public final LaunchCircleAnimator owner;
    public final ActivityListener listener;

    public StartRunnable(LaunchCircleAnimator owner, ActivityListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(LaunchCircleAnimator.getTimedFadeOut(owner, listener, LaunchCircleAnimator.FADE_OUT_DURATION));
        animatorSet.addListener(new AnimEndListener(this));
        animatorSet.start();
        LaunchCircleAnimator.getAnimatorSets(owner).add(animatorSet);
    }
}
