/*
 * Ends the exit animation that DelayedShowRunnable starts once a video is prepared. When the
 * animation finishes, the still image is removed so the playing video is no longer covered.
 */
package app.album.preview;

import android.view.View;
import android.view.animation.Animation;

import app.album.preview.PreviewPagerAdapter.PreviewViewHolder;

public class ExitAnimationListener implements Animation.AnimationListener {

    public final PreviewPagerAdapter adapter;
    public final PreviewViewHolder holder;

    public ExitAnimationListener(PreviewPagerAdapter adapter, PreviewViewHolder holder) {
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
        // GONE takes the image out of layout as well as hiding it; EnterAnimationListener later
        // sets it back to VISIBLE.
        holder.imageView.setVisibility(View.GONE);
        holder.imageView.clearAnimation();
    }

}
