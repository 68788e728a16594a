package app.selsarix.home;

import androidx.lifecycle.Observer;

/**
 * Casts each value to String, so any other type throws ClassCastException.
 */
public final class StringObserver implements Observer {
    public NormalHomeFragment owner;

    public StringObserver(NormalHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        owner.showUpgradeDialog((String) obj);
    }
}
