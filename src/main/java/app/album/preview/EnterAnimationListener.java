/*
 * Ends the enter animation that brings a page's still image back after video playback completes,
 * fails or is stopped. When the animation finishes, it leaves the image visible with the animation
 * detached.
 */
package app.album.preview;

import android.view.View;
import android.view.animation.Animation;

import app.album.preview.PreviewPagerAdapter.PreviewViewHolder;

public class EnterAnimationListener implements Animation.AnimationListener {

    public final PreviewPagerAdapter adapter;
    public final PreviewViewHolder holder;

    public EnterAnimationListener(PreviewPagerAdapter adapter, PreviewViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        holder.imageView.setVisibility(View.VISIBLE);
        // Detaching the finished animation lets the next exit or enter animation start from a
        // clean view.
        holder.imageView.clearAnimation();
    }
}
