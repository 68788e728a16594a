package app.selsarix.home;

import androidx.lifecycle.Observer;

public final class IdentifyRequestObserver implements Observer {

    private NormalHomeFragment fragment;

    public IdentifyRequestObserver(NormalHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any value from contentAdd starts the identity flow; the payload itself is never read.
     */
    @Override
    public final void onChanged(Object obj) {
        this.fragment.onIdentifyRequested(obj);
    }
}
