/*
 * Hands every click to the fragment's onBackClick, passing the clicked view along unchanged.
 */
package app.video.feed;

import android.view.View;

public final class FeedClickListener implements View.OnClickListener {
    public PlayingPagerFragment presenter;

    public FeedClickListener(PlayingPagerFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        presenter.onBackClick(v);
    }
}
