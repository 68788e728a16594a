/*
 * Scrolls the fragment's list to its first row on each event; the fragment registers it for the
 * backRequest event.
 */
package app.selsarix.home;

import androidx.lifecycle.Observer;

public final class ScrollObserver implements Observer {
    public SpecialHomeFragment owner;

    public ScrollObserver(SpecialHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        owner.scrollToTop(obj);
    }
}
