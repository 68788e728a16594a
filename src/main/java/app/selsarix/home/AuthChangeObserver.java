/*
 * Forwards each observed value, uncast, to the onAuthChanged method of the NormalHomeFragment held
 * in owner.
 */
package app.selsarix.home;

import androidx.lifecycle.Observer;

public final class AuthChangeObserver implements Observer {
    public NormalHomeFragment owner;

    public AuthChangeObserver(NormalHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        owner.onAuthChanged(obj);
    }
}
