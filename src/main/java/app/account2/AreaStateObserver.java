/*
 * Relays each LiveData change to the fragment, which ignores the value and shows its exit dialog.
 */
package app.account2;

import androidx.lifecycle.Observer;

public final class AreaStateObserver implements Observer {
    public AuthAreaFragment fragment;

    public AreaStateObserver(AuthAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        fragment.onAreaChanged(o);
    }
}
