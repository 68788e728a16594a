/*
 * Forwards each LiveData change to the fragment's dispatchEvent, casting the untyped value to
 * PagerPageData, so values of another type throw ClassCastException.
 */
package app.video.feed;

import androidx.lifecycle.Observer;

import pager.video.cache.PagerPageData;

public final class FeedChangeObserver implements Observer {
    public PlayingPagerFragment presenter;

    public FeedChangeObserver(PlayingPagerFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object data) {
        presenter.dispatchEvent((PagerPageData) data);
    }
}
