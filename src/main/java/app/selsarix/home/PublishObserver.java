/*
 * Opens the fragment's publish window each time the observed event fires; the value is passed on
 * but never used there.
 */
package app.selsarix.home;

import androidx.lifecycle.Observer;

public final class PublishObserver implements Observer {
    public SpecialHomeFragment owner;

    public PublishObserver(SpecialHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        owner.showPublishWindow(obj);
    }
}
